package com.tortanix.framework.http.volley;

import com.tortanix.framework.http.model.BaseResult;

/**
 * Default API callback. onResponse sorts the parsed response: no response goes to onNoResult, a
 * wrapper with Status 200 (or any other object) to onSuccess with the whole response, and any
 * other Status to onFailed with the server's Status and Msg. Subclasses override what they need.
 */
public class YMTApiCallback implements IYMTApiCallback {

    public static final int STATUS_OK = 200;

    @Override
    public void onResponse(Object result) {
        if (result == null) {
            onNoResult();
        } else if (result instanceof BaseResult) {
            BaseResult<?> baseResult = (BaseResult<?>) result;
            if (baseResult.Status == STATUS_OK) {
                onSuccess(result);
            } else {
                onFailed(new YMTAPIStatus(baseResult.Status, baseResult.Msg));
            }
        } else {
            onSuccess(result);
        }
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailed(YMTAPIStatus status) {
    }

    public void onNoResult() {
    }

    public void onNetWorkError(YMTAPIStatus status) {
    }

    /**
     * Upload progress: percent done and the total bytes.
     */
    public void onProgress(float progress, long total) {
    }
}
