package com.tortanix.framework.web.model;

import android.text.TextUtils;

/**
 * What web pages are told about the app and the signed-in user.
 */
public class WebContextItem {

    private static WebContextItem instance;

    public String appType;
    private String appChannel;
    private String userAgent;
    private String deviceToken;
    private String userId;
    private String accessToken;
    private boolean dnsEnabled = false;

    public static synchronized WebContextItem getInstance() {
        if (instance == null) {
            instance = new WebContextItem();
        }
        return instance;
    }

    public void login(String userId, String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
    }

    public void logout() {
        userId = null;
        accessToken = null;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accessToken);
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Whether page hosts are resolved through the HTTP DNS service; off.
     */
    public boolean isDnsEnabled() {
        return dnsEnabled;
    }
}
