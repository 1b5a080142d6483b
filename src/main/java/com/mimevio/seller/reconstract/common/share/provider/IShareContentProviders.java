/*
 * Declares four lookups, for title, text, URL and picture URL, each taking a PlatformType and
 * returning a String.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import com.mimevio.seller.reconstract.common.share.model.PlatformType;

/**
 * 功能描述：分享内容生成器管理接口
 */
public interface IShareContentProviders {
    /**
     * 获取分享的标题
     */
    String getTitle(PlatformType platformType);
    String getShareText(PlatformType platformType);
    String getShareUrl(PlatformType platformType);
    String getSharePicUrl(PlatformType platformType);
}
