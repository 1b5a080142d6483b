/*
 * Handles calls where only the outcome matters. A Status of 200 is reported as success with null
 * data, and any other Status is reported as an error with its Msg.
 */
package com.mimevio.seller.reconstract.common.http.callback;

import com.mimevio.seller.reconstract.common.http.common.BaseBean;
import com.mimevio.seller.reconstract.common.http.common.GsonUtil;

import okhttp3.Response;

public class SimpleCallBack extends AbsCallBack<Void> {

    @Override
    public void onResponse(Response response) throws Exception {
        String json = response.body().string();
        BaseBean result = GsonUtil.fromJson(json, BaseBean.class);
        if (result.Status == 200) {
            // 成功
            sendSuccessMessage(null);
        } else {
            // 将错误信息回报
            sendErrorMessage(result.Status, result.Msg);
        }
    }

    /**
     * Both handlers do nothing unless a subclass overrides them.
     */
    @Override
    public void onSuccess(Void data) {

    }

    @Override
    public void onError(String errorMsg) {

    }
}
