/*
 * Builds share content for a product from either a full Product or a SimpleProductEntity. Each
 * constructor fills in the picture, content and URL and passes them, with a fixed default title,
 * to one PlatformContentBuilder. getPlatformContentBuilder passes all four values again for each
 * platform, replacing whatever another platform's branch set, and then tags the builder with the
 * platform.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.util.PicUrlHelper;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 功能描述：商品分享生成器
 */
public class ProductShareContentProvider implements IShareContentProvider {

    private PlatformContentBuilder mPlatformContentBuilder = null;

    private String sharePicture = null;
    private String shareContent = null;
    private String shareTitle = "购在全球，洋码头只做洋货";
    private String shareUrl = null;

    public ProductShareContentProvider(Product product) {

        // getPictures() must be non-null. With no pictures sharePicture stays null; otherwise it
        // is the small-size URL of the first picture.
        if(!product.getPictures().isEmpty()) {
            sharePicture = PicUrlHelper.getSmallPicUrl(product.getPictures().get(0));
        }
        // The price is concatenated exactly as getWrappedPrice() returns it, with no formatting
        // here.
        shareContent = "洋码头-"+"特卖【"+  product.Title +"】仅售" + product.getWrappedPrice();
        // Each %@ in the template becomes the product id plus ?share=true.
        shareUrl = MimevioEnvironment.getShareProductUrl().replace("%@",product.ProductId + "?share=true");
        mPlatformContentBuilder = new PlatformContentBuilder().title(shareTitle).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);

    }

    public ProductShareContentProvider(SimpleProductEntity product) {

        sharePicture = product.ProductPic;
        // Unlike the Product constructor, this one uses the picture URL as given and takes the
        // price from MinCatalogPrice.
        shareContent = "洋码头-"+"特卖【"+  product.Title +"】仅售" + product.MinCatalogPrice;
        shareUrl = MimevioEnvironment.getShareProductUrl().replace("%@",product.ProductId + "?share=true");
        mPlatformContentBuilder = new PlatformContentBuilder().title(shareTitle).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);
    }

    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            mPlatformContentBuilder.title(shareTitle).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);

            // Weibo and Wechat log an analytics event; Moments does not.
            UmentEventUtil.onEvent(MimevioApplication.instance(), UmengEventType.S_BTN_SINA_F_SHARELIVE_CLICK);
        } else if (platform.getName().equals(Wechat.NAME)) {
            // 微信好友分享
            mPlatformContentBuilder.title(shareTitle).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);
            paramsToShare.setShareType(4);

            UmentEventUtil.onEvent(MimevioApplication.instance(), UmengEventType.S_BTN_WECHAT_F_SHARELIVE_CLICK);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            // 微信朋友圈分享
            mPlatformContentBuilder.title(shareContent).content(shareContent).shareUrl(shareUrl).pictureUrl(sharePicture);
            paramsToShare.setShareType(4);
        }
        return mPlatformContentBuilder.platform(platform);
    }
}
