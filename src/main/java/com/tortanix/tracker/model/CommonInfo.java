package com.tortanix.tracker.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The fields sent with every record: app id, user id, cookie id, user agent and any other
 * common value put here.
 */
public class CommonInfo implements IParamsBuilder {

    private final Map<String, String> infoMap = new HashMap<String, String>();

    public void setAppId(String appId) {
        put("appid", appId);
    }

    public String getUserId() {
        return infoMap.get("userid");
    }

    public void setUserId(String userId) {
        put("userid", userId);
    }

    public String getCookieId() {
        return infoMap.get("cookieid");
    }

    public void setCookieId(String cookieId) {
        put("cookieid", cookieId);
    }

    public String getUserAgent() {
        return infoMap.get("useragent");
    }

    public void setUserAgent(String userAgent) {
        put("useragent", userAgent);
    }

    public Map<String, String> getInfoMap() {
        return infoMap;
    }

    /**
     * A null key is ignored; a null value removes the key.
     */
    @Override
    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            infoMap.remove(key);
        } else {
            infoMap.put(key, value);
        }
    }

    @Override
    public List<NameValuePair> toNameValuePair() {
        List<NameValuePair> nvList = new ArrayList<NameValuePair>();
        appendToNameValuePairList(nvList);
        return nvList;
    }

    @Override
    public void appendToNameValuePairList(List<NameValuePair> nvList) {
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            nvList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    public Map<String, String> toKvMap() {
        return new HashMap<String, String>(infoMap);
    }

    @Override
    public void appendToKvMap(Map<String, String> toMap) {
        toMap.putAll(infoMap);
    }
}
