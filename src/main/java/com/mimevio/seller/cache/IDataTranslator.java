/*
 * Callback turning a request and its local resource Uri into a custom result.
 */
package com.mimevio.seller.cache;

import android.content.Context;
import android.net.Uri;

public interface IDataTranslator {

    /**
     * 对返回结果进行自定义处理
     *
     * @param localUri 资源对应的地址
     */
    public Object translator(Context context, RequestInfo taskInfo, Uri localUri);

}
