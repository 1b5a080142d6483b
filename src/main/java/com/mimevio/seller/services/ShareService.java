/*
 * Builds ShareSDK one-key share dialogs for products, live activities, subjects, banners, diaries
 * and other content. Each sets default text, title, URL and image, then lets a per-platform
 * callback rewrite them when the user picks WeChat friends, WeChat Moments or Sina Weibo. Several
 * methods store their content in the shareContent, shareTitle, shareUrl, sharePic and context
 * fields. The shared callback built in start() reads those fields at share time, so they only ever
 * hold the latest share. start() has to run before any share so that the shared completion and
 * customize callbacks are non-null. Platforms queued with setHidePlatForm are hidden in the next
 * dialog built through getOnKeyShare and then discarded.
 */
package com.mimevio.seller.services;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.PicUrlHelper;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.service.IUITaskService;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareService implements IShareService {

    /**
     * Latest share values, overwritten by the share methods that set them and read later by
     * onCreateShareContentListener, and by shareProduct's callback, when a platform is chosen.
     */
    private String shareContent;
    private String sharePic;
    private String shareTitle;
    private String shareUrl;

    /**
     * Latest caller's context, used for Umeng event reporting inside the customize callbacks.
     */
    private Context context;

    //分享回调监听
    private PlatformActionListener oneKeyShareCompletedListener;
    // Set Sharesdk ContentCustomizeCallback
    private ShareContentCustomizeCallback onCreateShareContentListener;

    /**
     * Queue of platform names to hide, filled by setHidePlatForm and emptied by getOnKeyShare.
     * Methods that create OnekeyShare directly leave it untouched for the next dialog.
     */
    List<String> platforms;

    /**
     * Each call starts a fresh dialog with no hidden platforms, then hides the queued ones and
     * clears the queue, so a queued platform is hidden in one dialog only.
     */
    private OnekeyShare getOnKeyShare(){
        OnekeyShare oneKeyShare = new OnekeyShare();
        oneKeyShare.resetHiddenPlatform();
        if(platforms != null && platforms.size() > 0){
            for(String s : platforms){
                oneKeyShare.addHiddenPlatform(s);
            }
            platforms.clear();
        }
        return oneKeyShare;
    }

    /**
     * 分享
     *
     * @param context
     * @param productItem
     * @param liveItem
     */
    @Override
    public void shareProduct(Context context,final Product productItem,final LiveInfoGeneric liveItem) {
        this.context = context;
        OnekeyShare onekeyShare = getOnKeyShare();

        //分享的商品连接
        shareUrl = getProductUrl(productItem.ProductId);
        // With no product pictures, sharePic is cleared so no earlier picture is sent.
        if (!productItem.getPictures().isEmpty()) {
            sharePic = PicUrlHelper.getSmallPicUrl(productItem.getPictures().get(0));
        } else {
            sharePic = null;
        }
        //微信好友的标题
        shareContent = "我在" + liveItem.getShopAddress() + "扫货中";
        shareTitle = productItem.ProductDesc;
        // Live page URL derived from the product template: every occurrence of "product" becomes
        // "live" and the %@ placeholder becomes the activity id plus ?share=true. For example, a
        // template ending product/%@ with activity id 42 gives live/42?share=true.
        final String url = MimevioEnvironment.getShareProductUrl().replace("product", "live").replace("%@",liveItem.getActivityId() + "?share=true");
        // Dialog defaults use the product description as text and the shop phrase as title.
        // shareUrl points at the product page, while the platform callback below switches to the
        // live URL.
        onekeyShare.setText(shareTitle);
        onekeyShare.setTitle(shareContent);
        onekeyShare.setUrl(shareUrl);
        onekeyShare.setImageUrl(sharePic);

        onekeyShare.setCallback(oneKeyShareCompletedListener);
        // This callback replaces the shared onCreateShareContentListener for product shares, so
        // product shares log the live-share Umeng events.
        onekeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(SinaWeibo.NAME)) {//分享到微博
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    // Weibo gets one combined string as both title and text: shop phrase, live
                    // description and the live URL appended directly.
                    String temp = shareContent + liveItem.getLiveDescription() + url;
                    paramsToShare.setTitle(temp);
                    paramsToShare.setText(temp);
                    paramsToShare.setImageUrl(sharePic);
                    paramsToShare.setUrl(url);
                    UmentEventUtil.onEvent(context, UmengEventType.S_BTN_SINA_F_SHARELIVE_CLICK);
                }else if (platform.getName().equals(Wechat.NAME)) {//分享到微信朋友
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareContent);
                    paramsToShare.setText(shareTitle);
                    paramsToShare.setUrl(url);
                    paramsToShare.setImageUrl(sharePic);
                    UmentEventUtil.onEvent(context, UmengEventType.S_BTN_WECHAT_F_SHARELIVE_CLICK);
                }else if (platform.getName().equals(WechatMoments.NAME)) {//分享到朋友圈
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareTitle);
                    paramsToShare.setUrl(url);
                }
            }
        });

        onekeyShare.show(context);
    }

    /**
     * Fills the %@ placeholder of the environment's product share template with the product id.
     */
    private String getProductUrl(String currPid) {
        String productUrl = MimevioEnvironment.getShareProductUrl()
                .replace("%@", currPid);

        return productUrl;
    }

    /**
     * Injected; used only by the completion listener to post result toasts.
     */
    @Inject
    IUITaskService iuiTaskService;

    @Override
    public void shareSubject(Context context, String productId, String subject, String subjectImage) {
        this.context = context;
        OnekeyShare oneKeyShare = getOnKeyShare();
        // The productId argument is used unchanged as the share URL and is also formatted, along
        // with the subject, into subject_share_text.
        String currUrl = productId;
        String content = TextHolder.get(R.string.subject_share_text, subject, currUrl).getText();

        oneKeyShare.setText(content);
        oneKeyShare.setTitle(subject);
        oneKeyShare.setUrl(currUrl);
        oneKeyShare.setImageUrl(subjectImage);

        // Stored so onCreateShareContentListener can rebuild the WeChat and Moments params from
        // the subject at share time.
        this.shareContent = subject;
        this.shareTitle = subject;
        this.shareUrl = currUrl;
        this.sharePic = subjectImage;

        oneKeyShare.setCallback(oneKeyShareCompletedListener);
        oneKeyShare.setShareContentCustomizeCallback(onCreateShareContentListener);
        oneKeyShare.show(context);
    }

    @Override
    public void shareWithEarnGift(Context context,String content, String url) {
        OnekeyShare oneKeyShare = getOnKeyShare();

        // Text carries the URL appended to the content. sharePic is cleared so the shared callback
        // sends no image left over from an earlier share.
        oneKeyShare.setText(content + url);
        oneKeyShare.setTitle(content);
        oneKeyShare.setUrl(url);
        this.shareContent = content;
        this.shareTitle = content;
        this.shareUrl = url;
        this.sharePic = null;
        this.context = context;
        oneKeyShare.setCallback(oneKeyShareCompletedListener);
        oneKeyShare.setShareContentCustomizeCallback(onCreateShareContentListener);
        oneKeyShare.show(context);
    }
    @Override
    public void shareMyShow(Context context,String text,String url, String imgUrl) {
        // Built directly rather than through getOnKeyShare, so queued hidden platforms are neither
        // applied nor cleared here.
        OnekeyShare oneKeyShare = new OnekeyShare();

        oneKeyShare.setText(text + url);
        oneKeyShare.setTitle(text);
        oneKeyShare.setUrl(url);
        oneKeyShare.setImageUrl(imgUrl);
        this.shareContent = text;
        this.shareTitle = text;
        this.shareUrl = url;
        this.sharePic = imgUrl;
        this.context = context;
        oneKeyShare.setCallback(oneKeyShareCompletedListener);
        oneKeyShare.setShareContentCustomizeCallback(onCreateShareContentListener);
        oneKeyShare.show(context);
    }

    @Override
    public void shareForPlatform(String plaformName,Context context, String currUrl, String subject, String subjectImage) {
        // Delegates with a null listener, which makes the six-argument overload fall back to the
        // shared completion listener.
        shareForPlatform(plaformName,context,currUrl,subject,subjectImage,null);
    }

    @Override
    public void shareForPlatform(String plaformName,Context context, String currUrl, String subject, String subjectImage,PlatformActionListener onShareCompletedListener) {
        OnekeyShare oneKeyShare = new OnekeyShare();

        String content = TextHolder.get(R.string.subject_share_text, subject, currUrl).getText();
        oneKeyShare.setText(content);
        oneKeyShare.setTitle(subject);
        oneKeyShare.setUrl(currUrl);
        oneKeyShare.setImageUrl(subjectImage);
        // Fixes the share to the named platform.
        oneKeyShare.setPlatform(plaformName);

        this.shareContent = subject;
        this.shareTitle = subject;
        this.shareUrl = currUrl;
        this.sharePic = subjectImage;
        this.context = context;
        // A caller-supplied listener replaces the default toasts; null falls back to the shared
        // listener.
        if(onShareCompletedListener != null){
            oneKeyShare.setCallback(onShareCompletedListener);
        }else {
            oneKeyShare.setCallback(oneKeyShareCompletedListener);
        }

        oneKeyShare.setShareContentCustomizeCallback(onCreateShareContentListener);
        oneKeyShare.show(context);
    }

    @Override
    public void shareBanner(Context context, String url, String imgUrl) {
        OnekeyShare oneKeyShare = new OnekeyShare();
        // The tip alone becomes the title and shareContent, and the tip followed by the URL
        // becomes the dialog text.
        String content = TextHolder.get(R.string.share_banner_tip).getText();
        oneKeyShare.setText(content + url);
        oneKeyShare.setTitle(content);
        oneKeyShare.setUrl(url);
        oneKeyShare.setImageUrl(imgUrl);

        this.shareContent = content;
        this.shareTitle = content;
        this.shareUrl = url;
        this.sharePic = imgUrl;
        this.context = context;

        oneKeyShare.setCallback(oneKeyShareCompletedListener);
        oneKeyShare.setShareContentCustomizeCallback(onCreateShareContentListener);
        oneKeyShare.show(context);
    }

    @Override
    public Class<?>[] getDependencyServices() {
        return null;
    }

    @Override
    public void start() {

        // Set Sharesdk ContentCustomizeCallback
        onCreateShareContentListener = new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // WeChat friends get a cleared title with shareContent as text, while Moments
                // below gets shareTitle; both send sharePic and shareUrl.
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(null);
                    paramsToShare.setText(shareContent);
                    paramsToShare.setImageUrl(sharePic);
                    paramsToShare.setUrl(shareUrl);
                    UmentEventUtil.onEvent(context,UmengEventType.S_BTN_WECHAT_F_SHAREGOODS_CLICK);
                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareContent);

                    paramsToShare.setImageUrl(sharePic);
                    paramsToShare.setUrl(shareUrl);
                    UmentEventUtil.onEvent(context,UmengEventType.S_BTN_WECHATMOMENTS_F_SHAREGOODS_CLICK);
                } else if (platform.getName().equals(SinaWeibo.NAME)) {
                    UmentEventUtil.onEvent(context,UmengEventType.S_BTN_SINA_F_SHAREGOODS_CLICK);
                }
            }
        };

        // Default completion listener: an error, or a completion on a valid platform, posts a
        // toast through iuiTaskService, while cancel does nothing.
        oneKeyShareCompletedListener = new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, final Throwable t) {
                iuiTaskService.run(new Runnable() {
                    @Override
                    public void run() {
                        Logger.error("分享失败:原因" + t.getMessage());
                        GlobalUtil.shortToast(MimevioApplication.instance(), "转发失败");

                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int action,HashMap<String, Object> result) {
                // A null or invalid platform ends the callback with no toast.
                if (platform == null || !platform.isValid()) {
                    return;
                }

                iuiTaskService.run(new Runnable() {
                    @Override
                    public void run() {
                        GlobalUtil.shortToast(MimevioApplication.instance(), "转发成功");
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        };
    }


    @Override
    public void stop() {

    }

    /**
     * Holds only callbacks and the latest share values, and stop() does nothing, so it always
     * reports that it can stop.
     */
    @Override
    public boolean canStop() {
        return true;
    }

    /**
     * 获得分享的内容
     * @param p
     * @return
     */
    private String getShareText(Product p){
        String description = p.getTariffAndShippingTip() + p.ProductDesc;
        String content = MimevioEnvironment.getShareProductTip().replace("%d",String.valueOf(p.Price));
       if(description.length() > 30){
           description = description.substring(0,30);
       }
        content = content.replace("%@",description);
        return content;
    }

    @Override
    public void shareListActivity(Context context, final LiveInfoGeneric liveItem) {
        // Applies queued hidden platforms but sets no completion callback and leaves the shared
        // share fields alone, so this share shows no result toast.
        OnekeyShare oneKeyShare = getOnKeyShare();
        this.context = context;
        //分享到微博的内容
        StringBuilder sb = new StringBuilder();
        sb.append("我在").append(liveItem.getShopAddress()).append("扫货中,").append(liveItem.getLiveDescription());
        final String weiboContent = sb.toString();
        //分享到微信好友的内容标题
        final String weixinContent = "我在" + liveItem.getShopAddress() + "扫货中";
        final String weixinsubTitle = liveItem.getLiveDescription();
        // Same live URL derivation as in shareProduct.
        final String url = MimevioEnvironment.getShareProductUrl().replace("product", "live").replace("%@",liveItem.getActivityId() + "?share=true");
        // This local sharePic shadows the field, so the activity picture is used without changing
        // the shared state.
        final String sharePic = liveItem.getActivityPicture();

        oneKeyShare.setText(weixinsubTitle);
        oneKeyShare.setTitle(weixinContent);
        oneKeyShare.setUrl(url);
        oneKeyShare.setImageUrl(sharePic);
        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(SinaWeibo.NAME)) {//分享到微博
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    String temp = weiboContent + url;
                    paramsToShare.setTitle(temp);
                    paramsToShare.setText(temp);
                    paramsToShare.setImageUrl(sharePic);
                    paramsToShare.setUrl(url);
                    UmentEventUtil.onEvent(context, UmengEventType.S_BTN_SINA_F_SHARELIVE_CLICK);
                }else if (platform.getName().equals(Wechat.NAME)) {//分享到微信朋友
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(weixinContent);
                    paramsToShare.setText(weixinsubTitle);
                    paramsToShare.setUrl(url);
                    paramsToShare.setImageUrl(sharePic);
                    UmentEventUtil.onEvent(context, UmengEventType.S_BTN_WECHAT_F_SHARELIVE_CLICK);
                }else if (platform.getName().equals(WechatMoments.NAME)) {//分享到朋友圈
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(weixinsubTitle);
                    paramsToShare.setText(weixinsubTitle);
                    paramsToShare.setUrl(url);
                }
            }
        });

        oneKeyShare.show(context);
    }

    @Override
    public void shareDiary(Context context, final Diary diary, String url) {
        // The dialog itself gets only the URL and the completion callback; text, title and images
        // are set per platform in the callback below.
        OnekeyShare oneKeyShare = getOnKeyShare();
        oneKeyShare.setUrl(url);
        oneKeyShare.setCallback(oneKeyShareCompletedListener);
        //根据不同平台定义不同的内容和图片
        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(SinaWeibo.NAME)) {//分享到微博
                    // The first tag image is used only when the list is non-null and non-empty;
                    // otherwise no image is set.
                    if(diary.TagImages != null && !diary.TagImages.isEmpty()){
                        paramsToShare.setImageUrl(diary.TagImages.get(0).Pic);
                    }
                    paramsToShare.setText(getSinaText(diary,url));
                }else if (platform.getName().equals(Wechat.NAME)) {//分享到微信朋友
                    paramsToShare.setUrl(url);
                    if(diary.TagImages != null && !diary.TagImages.isEmpty()){
                        paramsToShare.setImageUrl(diary.TagImages.get(0).Pic);
                    }
                    paramsToShare.setTitle(String.format("买来不晒等于白买，%s购物笔记",diary.UserName));
                    paramsToShare.setText(getWechatText(diary));
                }else if (platform.getName().equals(WechatMoments.NAME)) {//分享到朋友圈
                    paramsToShare.setUrl(url);
                    paramsToShare.setTitle(String.format("买来不晒等于白买，%s购物笔记",diary.UserName));
                    if(diary.TagImages != null && !diary.TagImages.isEmpty()){
                        paramsToShare.setImageUrl(diary.TagImages.get(0).Pic);
                    }
                }
            }
        });
        oneKeyShare.show(context);
    }

    /**
     * A null diary or empty content yields a fixed default text. Otherwise the content is cut to
     * its first 30 characters and wrapped in a fixed lead-in naming diary.UserName plus a trailing
     * mention; for example, 45 characters of content keep characters 0 to 29.
     */
    private String getSinaText(Diary diary,String url){
        String content;
        if(diary == null){
            content = "";
        }else {
            content = diary.Content;
        }
        if(TextUtils.isEmpty(content)){
            content = "我在洋码头发现了一篇美美的购物日记 @洋码头";
        }else {
            if(content.length() > 30){
                content = content.substring(0, 30);
            }
            content = "已被#洋码头#" + diary.UserName + "种草，" + "分分钟准备把TA收入囊中:" + content + "@洋码头";
        }
        return content;
    }

    /**
     * Same null and empty handling as getSinaText, but the text is not wrapped: content over 30
     * characters returns its first 30, and shorter content is returned as is.
     */
    private String getWechatText(Diary diary){
        String content;
        if(diary == null){
            content = "";
        }else {
            content = diary.Content;
        }
        if(TextUtils.isEmpty(content)){
            content = "我在洋码头发现了一篇美美的购物日记";
        }else {
            if(content.length() > 30){
                return content.substring(0, 30);
            }
        }
        return content;
    }

    /**
     * Appends to the queue, creating it on first use. Duplicates are kept, and the next
     * getOnKeyShare call consumes the queue.
     */
    @Override
    public void setHidePlatForm(String plateForm) {
        if(platforms == null){
            platforms = new ArrayList<>();
        }
        platforms.add(plateForm);
    }


}
