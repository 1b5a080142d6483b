/*
 * Builds share content for the logged-in seller's home page from text templates in
 * MimevioEnvironment and the account's name, id and icon. The constructor fills one
 * PlatformContentBuilder with default values, and each getPlatformContentBuilder call passes a
 * per-platform title and content before tagging the builder with the platform.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;

/**
 * 功能描述：买手主页分享信息提供器
 */
public class SellerHomeShareContentProvider implements  IShareContentProvider{

    private PlatformContentBuilder mPlatformcontentbuilder = null;


    private String sharePicture = null;
    private String shareContent = null;
    private String shareTitle = null;
    private String shareUrl = null;

    public SellerHomeShareContentProvider() {
        // Each %@Name in the template becomes the account name. The name must be non-null, because
        // String.replace throws NullPointerException on a null replacement.
        shareTitle=MimevioEnvironment.getShareSellerTitle().replace("%@Name", AccountService.getInstance().getName());
        shareContent=MimevioEnvironment.getShareSellerContent();
        shareUrl=MimevioEnvironment.getShareSellerHomeUrl().replace("%@Id", AccountService.getInstance().getUserId());
        sharePicture=AccountService.getInstance().getIcon();

        mPlatformcontentbuilder = new PlatformContentBuilder().title(shareTitle).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);
    }

    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            String weibo=MimevioEnvironment.getShareSellerWeibo().replace("%@Name",AccountService.getInstance().getName());
            // Weibo gets an empty title and the Weibo template with the name filled in.
            mPlatformcontentbuilder.title("").content(weibo);
        } else if (platform.getName().equals(Wechat.NAME)) {
            // 微信好友分享
            mPlatformcontentbuilder.title(shareTitle).content(shareContent);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            // 微信朋友圈分享，标题过长时截断
            String ss=MimevioEnvironment.getShareSellerMoment().replace("%@Name",AccountService.getInstance().getName());
            // Titles longer than 34 characters keep their first 34 plus three dots, e.g. a
            // 40-character text becomes 37 characters. The full text still goes in as the content.
            String title=(!TextUtils.isEmpty(ss) && ss.length()>34)?ss.substring(0,34)+"...":ss;
            mPlatformcontentbuilder.title(title).content(ss);
        }
        return mPlatformcontentbuilder.platform(platform);
    }
}
