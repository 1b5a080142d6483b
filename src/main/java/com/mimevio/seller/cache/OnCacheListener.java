package com.mimevio.seller.cache;

import com.mimevio.seller.cache.exception.CacheException;

/**
 * 功能: 缓存请求回调
 */
public interface OnCacheListener {

    /**
     * 获取数据成功,data为所返回数据的对象
     *
     * @param mTaskID
     * @param info
     * @param data
     */
    public void onCacheSuccess(int mTaskID, RequestInfo info, Object data);

    /**
     * 获取数据失败
     *
     * @param mTaskID
     * @param info
     * @param error
     */
    public void onCacheFailed(int mTaskID, RequestInfo info, CacheException error);
}
