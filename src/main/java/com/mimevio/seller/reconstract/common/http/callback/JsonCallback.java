package com.mimevio.seller.reconstract.common.http.callback;

import com.mimevio.seller.reconstract.common.http.common.GsonUtil;

import okhttp3.Response;

/**
 * 不带 Status 包装的接口：整个响应体解析为 T
 *
 * @param <T>
 */
public abstract class JsonCallback<T> extends AbsCallBack<T> {

    @Override
    public void onResponse(Response response) throws Exception {
        String json = response.body().string();
        T data = GsonUtil.fromJson(json, mGenericType);
        sendSuccessMessage(data);
    }
}
