/*
 * Maps ShareSDK platform names to the few platforms the share code treats specially, with UNKNOWN
 * for any other name.
 */
package com.mimevio.seller.reconstract.common.share.model;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * ShareSdk平台枚举
 */

public enum PlatformType {

    UNKNOWN(0, "unKnown"),

    SINA_WEIBO(1, SinaWeibo.NAME),

    WECHAT(2, Wechat.NAME),

    WECHAT_MOMENTS(3, WechatMoments.NAME);

    /****
     * 根据平台名称获取该平台枚举
     * @param platformName
     * @return
     */
    public static PlatformType getPlatformByName(String platformName) {
        // Linear search by exact name. A null or unmatched name returns UNKNOWN, since equals on a
        // stored name is false for both.
        for (PlatformType e : values()) {
            if (e.platformName.equals(platformName)) {
                return e;
            }
        }

        return UNKNOWN;
    }

    public int platformCode;

    public String platformName;


    PlatformType(int code, String name) {
        this.platformCode = code;
        this.platformName = name;
    }

}
