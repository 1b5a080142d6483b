/*
 * Builds one share text from the subject and URL, followed by a newline and a fixed trailing word,
 * and uses it as both title and content for every platform.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import cn.sharesdk.framework.Platform;

import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;

/**
 * 功能描述：主题分享生成器
 */
public class TopicShareContentProvider implements IShareContentProvider{

    private PlatformContentBuilder mPlatformContentBuilder = null;

    public TopicShareContentProvider(String subject,String imgPath,String url) {
        String content = String.format("我喜欢这个主题【%s】,%s\n洋码头",subject,url);
        mPlatformContentBuilder = new PlatformContentBuilder().title(content).content(content).shareUrl(url).pictureUrl(imgPath);
    }

    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        // The platform is the only input that varies between calls.
        return mPlatformContentBuilder.platform(platform);
    }
}
