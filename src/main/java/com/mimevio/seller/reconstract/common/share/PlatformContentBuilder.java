/*
 * Holds the title, description, picture URL, jump URL, share type and target platform that a
 * content provider fills in and the share flow later reads back through the getters. Each setter
 * returns the builder so calls can be chained; text fields start as empty strings and the share
 * type starts at 2.
 */
package com.mimevio.seller.reconstract.common.share;

import cn.sharesdk.framework.Platform;

/**
 * 分享内容构建器
 */

public class PlatformContentBuilder {
    /**
     * Stays null until platform() is called, and platform() rejects null, so getPlatform() returns
     * null only when it was never set.
     */
    private Platform platform = null;

    private String title = "";
    private String content = "";
    private String pictureUrl = "";
    // 分享到平台后，点击跳转页面
    private String shareUrl = "";
    // 分享类型 sharesdk 原生
    // 2. 图文(默认) <br>
    // 4. URL <br>
    private int shareType = 2;

    public PlatformContentBuilder platform(Platform platform) {
        if (platform == null) {
            throw new NullPointerException("分享平台不能为空！");
        }
        this.platform = platform;
        return this;
    }

    /**
     * Unlike platform(), the string setters accept null and overwrite the empty default with it.
     */
    public PlatformContentBuilder title(String title) {
        this.title = title;
        return this;
    }

    public PlatformContentBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PlatformContentBuilder pictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public PlatformContentBuilder shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public PlatformContentBuilder shareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public Platform getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getShareType() {
        return shareType;
    }
}
