/*
 * Checks the Status of a JSON response. On 200 it parses the whole body into the class given at
 * construction, with no BaseResult unwrapping. Any other Status is reported along with its Msg.
 */
package com.mimevio.seller.reconstract.common.http.callback;

import com.mimevio.seller.reconstract.common.http.common.BaseBean;
import com.mimevio.seller.reconstract.common.http.common.GsonUtil;

import okhttp3.Response;

/**
 * 不经过 BaseResult 包装，直接把整个响应解析为指定类型的回调
 *
 * @param <T>
 */
public abstract class CompatCallback<T> extends AbsCallBack<T> {

    public CompatCallback(Class clazz) {
        mGenericType = clazz;
    }

    @Override
    public void onResponse(Response response) throws Exception {

        // The body is read into a string once because it is parsed twice, first for Status and
        // then as the target type.
        String json = response.body().string();
        BaseBean result = GsonUtil.fromJson(json, BaseBean.class);
        if (result.Status == 200) {
            // 成功
            T data = (T) GsonUtil.fromJson(json,mGenericType);
            sendSuccessMessage(data);
        } else {
            // 将错误信息回报
            sendErrorMessage(result.Status, result.Msg);
        }
    }
}
