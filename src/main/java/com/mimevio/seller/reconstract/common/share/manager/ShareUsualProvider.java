/*
 * Holds one title, text, link and picture set through setters and returns them to the share code.
 * They differ by platform only in the title, and the link gets share parameters added.
 */
package com.mimevio.seller.reconstract.common.share.manager;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.share.model.PlatformType;
import com.mimevio.seller.reconstract.common.share.provider.IShareContentProviders;

/**
 * 常用的分享提供器
 */
public class ShareUsualProvider implements IShareContentProviders {

    private String shareTitle;
    private String shareUrl;
    private String shareText;
    private String sharePic;

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setSharePic(String shareUrl) {
        this.sharePic = shareUrl;
    }

    @Override
    public String getShareText(PlatformType platformEmun) {
        return shareText;
    }

    @Override
    public String getShareUrl(PlatformType platformEmun) {
        // The field itself is overwritten with the tagged link. Repeated calls add nothing more,
        // because appendShareParams skips links that already contain share=true.
        shareUrl=ShareUtils.appendShareParams(shareUrl);

        return shareUrl;
    }

    @Override
    public String getSharePicUrl(PlatformType platformEmun) {
        return sharePic;
    }

    @Override
    public String getTitle(PlatformType platformEmun) {
        String title = "";

        switch (platformEmun) {
            case WECHAT_MOMENTS://朋友圈
                // Moments titles come from the text: text longer than 34 characters becomes its
                // first 34 plus "...", so 40 characters give 37. Shorter, empty or null text is
                // returned as is. Weibo gets an empty title.
                title = !TextUtils.isEmpty(shareText) && shareText.length() > 34 ? shareText.substring(0, 34) + "..." : shareText;
                break;
            case SINA_WEIBO://新浪
                break;
            default:
                title = shareTitle;
                break;
        }

        return title;
    }
}
