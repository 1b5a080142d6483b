package com.tortanix.framework.web.model;

/**
 * A page's request to pick an image and upload it to url for userId; bridge tells whether it
 * came through the page bridge.
 */
public class ChooseImage {
    private String url;
    private String userId;
    private boolean bridge;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isBridge() {
        return bridge;
    }

    public void setBridge(boolean bridge) {
        this.bridge = bridge;
    }

    /**
     * Clears the request once it has been served.
     */
    public void reset() {
        url = null;
        userId = null;
        bridge = false;
    }
}
