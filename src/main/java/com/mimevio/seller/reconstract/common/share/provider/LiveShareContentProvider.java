/*
 * Builds share content for a live shopping activity. The constructor derives text, title, URL and
 * picture from the LiveEntity into one PlatformContentBuilder, and getPlatformContentBuilder
 * passes platform-specific title and content to it and tags it with the platform. The Weibo and
 * Wechat branches also log an analytics event through UmentEventUtil; WechatMoments logs none.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 功能描述：直播分享生成器
 */
public class LiveShareContentProvider implements IShareContentProvider {

    private PlatformContentBuilder mPlatformContentBuilder = null;
    private LiveEntity liveEntity = null;
    private String sharePicture = null;
    private String shareContent = null;
    private String shareTitle = null;
    private String shareUrl = null;

    public LiveShareContentProvider(LiveEntity liveEntity) {

        this.liveEntity = liveEntity;

        shareContent = "我在" + liveEntity.ShopAddress +"扫货中," + liveEntity.Title;
        shareTitle = liveEntity.Title;
        // Every %@ in the template becomes the activity id followed by ?share=true, e.g. an id of
        // 57 puts 57?share=true in its place.
        shareUrl = MimevioEnvironment.getShareLiveUrl().replace("%@",liveEntity.ActivityId+"?share=true");
        sharePicture = liveEntity.ActivityPicture;

        mPlatformContentBuilder = new PlatformContentBuilder().title(shareTitle).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);

    }

    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            // Re-applies the constructor's title and content, because the Wechat branches pass
            // different values to this shared builder.
            mPlatformContentBuilder.title(shareTitle).content(shareContent);

            UmentEventUtil.onEvent(MimevioApplication.instance(), UmengEventType.S_BTN_SINA_F_SHARELIVE_CLICK);
        } else if (platform.getName().equals(Wechat.NAME)) {
            // 微信好友分享
            String content = "我在" + liveEntity.ShopAddress + "扫货中" + shareUrl;
            // The Wechat title repeats the shop-address text without the comma and the activity
            // title, then appends the share URL directly.
            mPlatformContentBuilder.title(content).content(liveEntity.Title);
            // Both Wechat targets set share type 4 on the ShareSDK params; Weibo leaves the params
            // untouched.
            paramsToShare.setShareType(4);

            UmentEventUtil.onEvent(MimevioApplication.instance(), UmengEventType.S_BTN_WECHAT_F_SHARELIVE_CLICK);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            // 微信朋友圈分享
            mPlatformContentBuilder.title(liveEntity.Title).content(liveEntity.Title);
            paramsToShare.setShareType(4);
        }
        return mPlatformContentBuilder.platform(platform);
    }
}
