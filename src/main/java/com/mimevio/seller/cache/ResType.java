package com.mimevio.seller.cache;

/**
 * 功能：缓存资源类型
 */
public enum ResType {
    /**
     * 接口层资源
     */
    api,
    /**
     * 图像资源
     */
    image,
    /**
     * 其他资源
     */
    raw,
    /**
     * 未识别资源
     */
    unknow;
}
