/*
 * Handles responses wrapped in BaseResult. On a Status of 200 it parses the body as a BaseResult
 * of the generic type and passes only its Result to the success path. On any other Status it
 * reports Status and Msg as an error.
 */
package com.mimevio.seller.reconstract.common.http.callback;

import com.mimevio.seller.reconstract.common.http.common.BaseBean;
import com.mimevio.seller.reconstract.common.http.common.GsonUtil;
import com.tortanix.framework.http.model.BaseResult;

import okhttp3.Response;

public abstract class ResultCallback<T> extends AbsCallBack<T> {

    /**
     * Kept in a field so that subclasses can read Status, Msg and ServerTime after onResponse has
     * run.
     */
    protected BaseBean result = null;

    @Override
    public void onResponse(Response response) throws Exception {

        String json = response.body().string();
        result = GsonUtil.fromJson(json, BaseBean.class);
        if (result.Status == 200) {
            // 成功
            BaseResult<T> data = GsonUtil.fromJson(json,
                    GsonUtil.getWrappedType(mGenericType));
            sendSuccessMessage(data.Result);
        } else {
            // 将错误信息回报
            sendErrorMessage(result.Status, result.Msg);
        }
    }


    /**
     * Both handlers are empty, so subclasses override only the ones they need.
     */
    @Override
    public void onSuccess(T data) {
    }


    @Override
    public void onError(String errorMsg) {

    }
}
