package com.tortanix.tracker.model;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The page a page was opened from: its url, type and view id. Unset fields are sent empty.
 */
public class ReferInfo {
    private String refUrl = "";
    private String refPageType = "";
    private String refPageId = "";

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public String getRefPageType() {
        return refPageType;
    }

    public void setRefPageType(String refPageType) {
        this.refPageType = refPageType;
    }

    public String getRefPageId() {
        return refPageId;
    }

    public void setRefPageId(String refPageId) {
        this.refPageId = refPageId;
    }

    public void appendToNameValuePairList(List<NameValuePair> nvList) {
        nvList.add(new BasicNameValuePair("refurl", refUrl));
        nvList.add(new BasicNameValuePair("refpagetype", refPageType));
        nvList.add(new BasicNameValuePair("refpageviewid", refPageId));
    }

    public void appendToKvMap(Map<String, String> kvMap) {
        kvMap.put("refurl", refUrl);
        kvMap.put("refpagetype", refPageType);
        kvMap.put("refpageviewid", refPageId);
    }
}
