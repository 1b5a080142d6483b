package com.tortanix.tracker.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.model.CommonInfo;
import com.tortanix.tracker.utils.CommonUtil;

import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.Header;

/**
 * Holds the shared key-value fields (app id, user id, cookie id, user agent, yid) that are
 * attached to every record.
 */
public class ContextController extends BaseTrackController {

    public CommonInfo commonInfo;

    /**
     * Retries left for the yid request; reset to 3 on each requestYid call.
     */
    private int yidRetryTimes = 3;

    public ContextController(Context context, String appId) {
        super(context);
        init(appId);
    }

    /**
     * Replaces commonInfo, so values set earlier on this controller are dropped. A yid saved by
     * setYid is restored here; a missing or empty one leaves the key unset.
     */
    public void init(String appId) {
        commonInfo = new CommonInfo();
        commonInfo.setAppId(appId);
        commonInfo.put("origin", "front_native");
        String yid = loadYid();
        if (!TextUtils.isEmpty(yid)) {
            commonInfo.put("yid", yid);
        }
    }

    public void setAppId(String appId) {
        commonInfo.setAppId(appId);
    }

    public void setUserId(String userid) {
        commonInfo.setUserId(userid);
    }

    public void requestYid() {
        String userId = commonInfo.getUserId();
        String cookieId = commonInfo.getCookieId();
        String userAgent = commonInfo.getUserAgent();
        requestYid(userId, cookieId, userAgent);
    }

    /**
     * Appends the device model to the user agent once. Retries reuse the combined string, so the
     * model is not appended again.
     */
    public void requestYid(String userId, String cookieId, String userAgent) {
        this.yidRetryTimes = 3;
        String deviceModel = YLogger.getInstance().systemController.getSystemInfo("device_model");
        doRequestYid(userId, cookieId, userAgent + deviceModel);
    }

    /**
     * Static system info is fetched first so that the imei lookup below is filled in.
     */
    public void doRequestYid(final String userId, final String cookieId, final String userAgent) {
        YLogger.getInstance().systemController.systemInfo.fetchStaticSystemInfo(context);

        String imei = YLogger.getInstance().systemController.systemInfo.getInfoMap().get("imei");
        YLogger.getInstance().statisticController.statisticsService.requestYid(userId, cookieId, imei, userAgent, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A non-200 reply is dropped without a retry; only onFailure retries.
                if (statusCode != 200) {
                    return;
                }
                int version = Build.VERSION.SDK_INT;
                if (version >= Build.VERSION_CODES.GINGERBREAD) {
                    String yid = new String(responseBody, Charset.forName("utf8"));
                    CommonUtil.d("get yid success: yid=" + yid);
                    setYid(yid);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                YLogger.reportError(context, "request yid failed. " + error.getMessage());
                CommonUtil.d("get yid failed: error=" + error.getMessage());
                // With the counter reset to 3, one call makes at most 4 attempts: the first plus 3
                // retries.
                if (yidRetryTimes > 0) {
                    yidRetryTimes--;
                    doRequestYid(userId, cookieId, userAgent);
                }
            }
        });
    }

    public void putCommonKV(String key, String value) {
        commonInfo.put(key, value);
    }

    public void setUserAgent(String userAgent) {
        commonInfo.setUserAgent(userAgent);
    }

    public void setCookieId(String cookieId) {
        commonInfo.setCookieId(cookieId);
    }

    public String getYid() {
        return commonInfo.getInfoMap().get("yid");
    }

    /**
     * Updates both the in-memory map and settings, so getYid and loadYid agree.
     */
    public void setYid(String yid) {
        commonInfo.put("yid", yid);
        settings.set("yid", yid);
    }

    /**
     * Clears both stores, so a later init does not restore the old yid.
     */
    public void clearYid() {
        settings.remove("yid");
        commonInfo.getInfoMap().remove("yid");
    }

    public String loadYid() {
        return settings.getString("yid");
    }

    public String getCookieId() {
        return commonInfo.getCookieId();
    }

    public String getUserId() {
        return commonInfo.getUserId();
    }

    public String getUserAgent() {
        return commonInfo.getUserAgent();
    }

    /**
     * Stored as decimal strings, e.g. 31.2 becomes "31.2".
     */
    public void setLatLng(double lat, double lng) {
        putCommonKV("longitude", String.valueOf(lng));
        putCommonKV("latitude", String.valueOf(lat));
    }

    public Map<String, String> getInfoMap() {
        return commonInfo.getInfoMap();
    }
}
