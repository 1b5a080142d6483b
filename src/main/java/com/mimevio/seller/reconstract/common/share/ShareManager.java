/*
 * Starts a share for each business object (product, live, interactive live, diary, seller home
 * page, seller card) by creating a ShareDirector for the context, optionally adding custom panel
 * buttons, and handing toShare a content provider that matches the object. Product shares add a
 * private-message button that opens the contact list with the product and a copy-link button. The
 * seller card adds a copy-shop-link button and a listener that turns the platform result into
 * codes and forwards them to the web page event. The button builders at the end create a fresh
 * PlatformBuilder on each call, so a listener set on one never reaches another.
 */
package com.mimevio.seller.reconstract.common.share;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.share.core.ShareDirector;
import com.mimevio.seller.reconstract.common.share.provider.DiaryShareContentProvider;
import com.mimevio.seller.reconstract.common.share.provider.InteractiveLiveShareContentProvider;
import com.mimevio.seller.reconstract.common.share.provider.LiveShareContentProvider;
import com.mimevio.seller.reconstract.common.share.provider.ProductShareContentProvider;
import com.mimevio.seller.reconstract.common.share.provider.SelleCardShareContentProvider;
import com.mimevio.seller.reconstract.common.share.provider.SellerHomeShareContentProvider;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.activity.ContactListActivity;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.ylog.YLoggerFactory;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.web.bridge.params.JShare;
import com.tortanix.framework.web.model.WebPageEvent;

import java.util.HashMap;

/**
 * 具体业务分离分享 如：商品分享、直播分享、日记分享等
 */
public class ShareManager {

    /**
     * ************************* 商品分享 ****************************
     */
    public static void shareProduct(final Context context, final Product product) {
        // Custom buttons are registered on the director with addPlatform before toShare, which
        // receives the content provider for the product.
        ShareDirector.creater(context)
                .addPlatform(getMimevioPlatform().setPlatformListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the contact list carrying the product wrapped as a ChatProduct.
                        ContactListActivity.open(context, new ChatProduct(product));
                    }
                }))
                .addPlatform(getCopyProductLinkPlatform().setPlatformListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the link built by toProductLink on the clipboard through MsgUtils,
                        // then confirms with a short toast.
                        MsgUtils.copy(context, toProductLink(product.ProductId));
                        GlobalUtil.shortToast("复制成功");
                    }
                }))
                .toShare(new ProductShareContentProvider(product));
    }

    /**
     * Same panel as the Product overload; only the model type handed to ChatProduct and
     * ProductShareContentProvider differs.
     */
    public static void shareProduct(final Context context, final SimpleProductEntity product) {
        ShareDirector.creater(context)
                .addPlatform(getMimevioPlatform().setPlatformListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactListActivity.open(context,new ChatProduct(product));
                    }
                }))
                .addPlatform(getCopyProductLinkPlatform().setPlatformListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MsgUtils.copy(context, toProductLink(product.ProductId));
                        GlobalUtil.shortToast("复制成功");
                    }
                }))
                .toShare(new ProductShareContentProvider(product));
    }

    /**
     * Replaces every "%@" in the environment's product share URL with the id plus "?share=true";
     * e.g. a template ending in "/product/%@" and id "abc" gives "/product/abc?share=true". A null
     * id becomes the text "null".
     */
    private static String toProductLink(String productId) {
        return MimevioEnvironment.getShareProductUrl().replace("%@", productId + "?share=true");
    }


    /**
     * ************************* 直播分享 ****************************
     */
    public static void shareLive(Context context, LiveEntity liveEntity) {
        // Live, interactive live, diary and seller home shares add no custom buttons; only the
        // content provider differs between them.
        ShareDirector.creater(context)
                .toShare(new LiveShareContentProvider(liveEntity));
    }

    /**
     * ************************* 极速直播分享 ****************************
     */
    public static void shareInteractiveLive(Context context, InteractiveLiveEntity liveEntity) {
        ShareDirector.creater(context)
                .toShare(new InteractiveLiveShareContentProvider(liveEntity));
    }

    /**
     * ************************* 日记分享 ****************************
     */
    public static void shareDiary(Context context, Diary diary, String shareHtmlurl) {
        ShareDirector.creater(context)
                .toShare(new DiaryShareContentProvider(diary, shareHtmlurl));
    }

    /**
     * ************************* 卖手主页分享 ****************************
     */
    public static void shareSelleHome(Context context) {
        ShareDirector.creater(context)
                .toShare(new SellerHomeShareContentProvider());
    }

    /**
     * ************************* 卖手名片分享 ****************************
     */
    public static void shareSelleCard(final Context context, final JShare params) {
        // This is the only share in this class that passes a PlatformActionListener, so only the
        // seller card reports its outcome to the web page.
        ShareDirector.creater(context)
                .addPlatform(getAlbumPlatform().setPlatformListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the link supplied by the web bridge params, logs the click, then
                        // shows a toast.
                        MsgUtils.copy(context, params.linkUrl);

                        YLoggerFactory.clickEvent("fuzhilianjie","maishoumingpian");
                        GlobalUtil.shortToast("已复制店铺链接");
                    }
                }))
                .toShare(new SelleCardShareContentProvider(params),
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                // Status codes passed to callBack: 1 completed, 2 error, 3
                                // cancelled.
                                callBack(platform, 1);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                callBack(platform, 2);
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                callBack(platform, 3);
                            }

                            private void callBack(Platform form, int status) {
                                // Maps the platform name to a code and a log action: Sina Weibo
                                // gives 3 and "weibo", WeChat 1 and "weixin", Moments 2 and
                                // "pengyouquan". Any other platform keeps -1 and an empty action,
                                // and both are still logged and sent.
                                int platform = -1;
                                String action = "";
                                if (form.getName().equals(SinaWeibo.NAME)) {
                                    platform = 3;
                                    action = "weibo";
                                } else if (form.getName().equals(Wechat.NAME)) {
                                    platform = 1;
                                    action = "weixin";
                                } else if (form.getName().equals(WechatMoments.NAME)) {
                                    platform = 2;
                                    action = "pengyouquan";
                                }
                                YLoggerFactory.clickEvent(action, "maishoumingpian");
                                // params.type is converted to an int by ConvertUtil and sent with
                                // the platform code and status; e.g. a cancelled WeChat share
                                // sends platform 1 and status 3.
                                WebPageEvent.getInstance().sharedCallbackEvent(ConvertUtil.convertStrinToInt(params.type), platform, status);
                            }
                        });
    }


    /**
     * Builds the copy-shop-link button with the copy-link icon, the same icon
     * getCopyProductLinkPlatform uses; callers attach the listener.
     */
    public static PlatformBuilder getAlbumPlatform() {
        return PlatformBuilder.creater()
                .setPlatformName("复制店铺链接")
                .setPlatformLogo(R.drawable.ymt_platform_copy_link_icon);
    }

    public static PlatformBuilder getCopyProductLinkPlatform() {
        return PlatformBuilder.creater()
                .setPlatformName("复制链接")
                .setPlatformLogo(R.drawable.ymt_platform_copy_link_icon);
    }

    /**
     * Builds the private-message button with its own share icon; each call returns a new instance
     * without a listener.
     */
    public static PlatformBuilder getMimevioPlatform() {
        return PlatformBuilder.creater()
                .setPlatformName("洋码头私信")
                .setPlatformLogo(R.drawable.ymt_platform_share_icon);
    }

}
