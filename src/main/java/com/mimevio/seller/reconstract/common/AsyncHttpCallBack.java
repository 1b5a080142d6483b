/*
 * Turns the async HTTP library's byte-level callbacks into two string callbacks for subclasses.
 * Success is decided by the JSON body, not the HTTP status code. Only a body that parses as a
 * BaseResult with Status 200 reaches onSuccess, which receives the whole raw text for the subclass
 * to parse again. Every other outcome reaches onFailed.
 */
package com.mimevio.seller.reconstract.common;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.utils.JsonUtil;

import org.apache.http.Header;

/**
 * 异步请求回调基类
 */
public abstract class AsyncHttpCallBack extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(final int statusCode, Header[] headers, byte[] responseBody) {
        if (null != responseBody && responseBody.length > 0) {
            String result = new String(responseBody);
            BaseResult model = JsonUtil.fromJson(result, BaseResult.class);
            if (null != model) {
                if (model.Status == 200) {
                    onSuccess(result);
                } else {
                    // Concatenating with an empty string means a null Msg arrives as the text
                    // "null" rather than as null.
                    onFailed(model.Msg + "");
                }
            } else {
                onFailed("当前操作出现异常，请稍后再试！");
            }
        } else {
            onFailed("当前操作出现异常，请稍后再试！");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        String result = "当前操作出现异常，请稍后再试！";
        if (null != responseBody && responseBody.length > 0) {
            result = new String(responseBody);
        }
        onFailed(result);
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(String result);

    /**
     * 请求失败
     */
    public abstract void onFailed(String error);
}
