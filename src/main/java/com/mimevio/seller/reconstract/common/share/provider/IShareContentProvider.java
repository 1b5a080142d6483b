package com.mimevio.seller.reconstract.common.share.provider;

import cn.sharesdk.framework.Platform;

import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;

/**
 * 功能描述：分享内容生成器接口
 */
public interface IShareContentProvider {

    /**
     * 生成分享的内容
     */
    PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare);
}
