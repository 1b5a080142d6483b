/*
 * Builds share content for an interactive live stream. The constructor derives text, title, URL
 * and cover from the entity and the logged-in account, and passes them to one
 * PlatformContentBuilder. getPlatformContentBuilder then passes per-platform title and content to
 * that same builder, sets a webpage share type for both Wechat targets, and tags the builder with
 * the platform.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;

/**
 * 功能描述：直播分享生成器
 */
public class InteractiveLiveShareContentProvider implements IShareContentProvider {

    private PlatformContentBuilder mPlatformContentBuilder = null;
    private InteractiveLiveEntity liveEntity = null;
    private String sharePicture = null;
    private String shareContent = null;
    private String shareTitle = null;
    private String shareUrl = null;

    public InteractiveLiveShareContentProvider(InteractiveLiveEntity liveEntity) {

        this.liveEntity = liveEntity;

        String content = "";
        // Paused streams share the same text as ongoing ones, and not-started and ready streams
        // include StartTime as it is. Any other status leaves the content an empty string.
        if (liveEntity.LiveStatus == LiveStreamStatus.ONGOING || liveEntity.LiveStatus == LiveStreamStatus.PAUSED) {
            content =  "【"+AccountService.getInstance().getName()+"】"+ "正在洋码头直播，请快来围观。";
        } else if (liveEntity.LiveStatus == LiveStreamStatus.NOT_STARTED || liveEntity.LiveStatus == LiveStreamStatus.READY) {
            content =  "【"+AccountService.getInstance().getName()+"】"+liveEntity.StartTime + "将在洋码头直播,记得来围观哦。";
        }
        shareContent = content;
        shareTitle = liveEntity.LiveTitle;
        // String.replace swaps every %@ in the template for the stream Id.
        shareUrl = MimevioEnvironment.getShareInteractiveLiveUrl().replace("%@", liveEntity.Id);
        sharePicture = liveEntity.LiveCover;

        mPlatformContentBuilder = new PlatformContentBuilder().title(shareTitle).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);

    }

    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            // Passes the constructor's values again, because the Wechat branches pass other title
            // and content to this same builder instance.
            mPlatformContentBuilder.title(shareTitle).content(shareContent);
        } else if (platform.getName().equals(Wechat.NAME)) {
            // 微信好友分享
            String content = shareContent + shareUrl;
            // Wechat friends get the status text with the share URL appended as the title, and the
            // live title as the content.
            mPlatformContentBuilder.title(content).content(liveEntity.LiveTitle);
            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            // 微信朋友圈分享
            mPlatformContentBuilder.title(liveEntity.LiveTitle).content(liveEntity.LiveTitle);
            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        }
        return mPlatformContentBuilder.platform(platform);
    }
}
