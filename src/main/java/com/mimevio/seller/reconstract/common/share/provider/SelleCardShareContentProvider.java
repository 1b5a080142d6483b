/*
 * Builds share content for a seller card from a JShare object. Weibo gets its sina text followed
 * by the link, while both Wechat targets are set to share an image with the moment text. A static
 * helper decodes a base64 image into a timestamped JPEG file.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.tortanix.framework.web.bridge.params.JShare;

import java.io.File;

/**
 * 功能描述：买手名片分享生成器
 */
public class SelleCardShareContentProvider implements IShareContentProvider {

    private PlatformContentBuilder mPlatformContentBuilder = null;
    private JShare params = null;
    private String sharePicture = null;
    private String shareUrl = null;

    public SelleCardShareContentProvider(JShare params) {
        this.params = params;
        this.sharePicture = params.imgUrl;
        this.shareUrl = params.linkUrl;
        // The builder starts empty. Only content, picture and platform are ever passed to it,
        // never a title or share URL.
        mPlatformContentBuilder = new PlatformContentBuilder();
    }

    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            // For Weibo the link is embedded in the text after a single space.
            mPlatformContentBuilder.content(params.sina + " " + shareUrl).pictureUrl(sharePicture);
        } else if (platform.getName().equals(Wechat.NAME)) {
            // 微信好友分享
            paramsToShare.setShareType(Platform.SHARE_IMAGE);
            // Wechat friends reuse the moment text, the same as WechatMoments.
            mPlatformContentBuilder.content(params.moment).pictureUrl(sharePicture);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            // 微信朋友圈分享
            paramsToShare.setShareType(Platform.SHARE_IMAGE);
            mPlatformContentBuilder.content(params.moment).pictureUrl(sharePicture);
        }
        return mPlatformContentBuilder.platform(platform);
    }


    public static File imageBase64ToFile(String base64) {

        // The file name is the current time in milliseconds, so two calls within the same
        // millisecond target the same path.
        File file = new File(MsgUtils.getImageRootPath() + System.currentTimeMillis() + ".jpg");

        try {
            Bitmap b = BitmapUtils.base64ToBitmap(base64);
            BitmapUtils.saveBitmap(b, file);
        } catch (Exception e) {
            // Any failure while decoding or saving yields null instead of a file, so callers must
            // check for null.
            file = null;
        }

        return file;
    }
}
