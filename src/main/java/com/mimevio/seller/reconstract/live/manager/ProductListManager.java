/*
 * Sends the GET request for one page of an activity's preview products and unwraps the response
 * for the caller. The page size goes in ProductNum, and LastProductId is added only when a cursor
 * is given, so null asks for the first page. On success the Result field of the
 * LivePreviewDataResult is passed on, so callers receive its contents rather than the wrapper.
 * Failures are forwarded with their status unchanged.
 */
package com.mimevio.seller.reconstract.live.manager;

import com.mimevio.seller.reconstract.live.models.LivePreviewDataResult;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品列表页面请求控制类
 */
public class ProductListManager {

    public void requestLivePreviewDatas(String activityId, String lastProductId, int num, final YMTApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ProductNum", String.valueOf(num));
        params.put("ActivityId", activityId);
        if (lastProductId != null) {
            params.put("LastProductId", lastProductId);
        }

        YmtRequest.get("api/Product/GetActivityPreviewProductList", params, LivePreviewDataResult.class,
                new YMTApiCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(((LivePreviewDataResult) data).Result);
                    }

                    @Override
                    public void onFailed(YMTAPIStatus status) {
                        super.onFailed(status);
                        callback.onFailed(status);
                    }
                });
    }
}
