/*
 * Supplies share text and titles that can differ per platform: a page sets a moments text and a
 * Weibo text through the setters, and the two overrides prefer those over what the base provider
 * returns. Both fields start as empty strings, so until a setter is called each lookup falls back
 * to the base class.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.share.manager.ShareUsualProvider;
import com.mimevio.seller.reconstract.common.share.model.PlatformType;

public class WebShareProvider extends ShareUsualProvider {
    /**
     * Empty means no override for the moments platform, and TextUtils.isEmpty also treats a null
     * set here as empty.
     */
    private String moment = "";// 朋友圈
    private String sina = "";// 新浪微博

    public int theme;

    public int style;

    public String imageBase64;

    public void setMoment(String moment) {
        this.moment = moment;
    }

    public void setSina(String sina) {
        this.sina = sina;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    @Override
    public String getShareText(PlatformType platformEmun) {

        switch (platformEmun) {
            case WECHAT_MOMENTS:// 朋友圈
                if (!TextUtils.isEmpty(moment)) {
                    return moment;
                }
            case SINA_WEIBO:// 新浪微博
                if (!TextUtils.isEmpty(sina)) {
                    return sina;
                }
            default:
                return super.getShareText(platformEmun);
        }
    }

    /**
     * 标题
     */
    @Override
    public String getTitle(PlatformType platformEmun) {
        switch (platformEmun) {
            case WECHAT_MOMENTS:// 朋友圈
                if (!TextUtils.isEmpty(moment)) {
                    // Titles longer than 34 characters are cut: a 40-character text becomes its
                    // first 34 characters plus "...", 37 in all, and shorter ones pass unchanged.
                    return !TextUtils.isEmpty(moment) && moment.length() > 34 ? moment.substring(0, 34) + "..." : moment;
                }
                break;
            case SINA_WEIBO:// 新浪微博
                if (!TextUtils.isEmpty(sina)) {
                    return sina;
                }
                break;
            default:
                break;
        }
        return super.getTitle(platformEmun);
    }
}
