/*
 * Supplies plain image-and-text share content: the constructor fills one PlatformContentBuilder
 * with title, description, jump URL and picture URL, and each request for content sets the
 * requested platform on that same builder and returns it, ignoring the passed share params.
 */
package com.mimevio.seller.reconstract.common.share;

import cn.sharesdk.framework.Platform;

import com.mimevio.seller.reconstract.common.share.provider.IShareContentProvider;

/**
 * 简单图文分享简单数据提供
 */

public class SimpleShareContentProvider implements IShareContentProvider {


    private PlatformContentBuilder mPlatformContentBuilder = null;


    public SimpleShareContentProvider(String title, String content, String pictureUrl, String url) {
        mPlatformContentBuilder = new PlatformContentBuilder()
                .title(title)   // 分享标题
                .content(content)    // 分享描述
                .shareUrl(url) // 分享url
                .pictureUrl(pictureUrl) // 图片url
        ;
    }

    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        // The same builder is returned on every call, so a later call replaces the platform that
        // earlier callers see; a null platform throws.
        return mPlatformContentBuilder.platform(platform);
    }
}
