/*
 * Helpers.decodeUrl invokes this before reading taskInfo.mUri.
 */
package com.mimevio.seller.cache;

import android.content.Context;

/**
 * 在下载前解析并改写请求信息中的URI
 */
public interface IUrlTranslator {

    public void decodeUrl(Context context, RequestInfo taskInfo);

}
