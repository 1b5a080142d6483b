/*
 * Adapts YMTApiCallback so that API failures and network errors, after the base class handles
 * them, both end in one onFailed(String) hook for subclasses to override; onNoResult does nothing.
 */
package com.mimevio.seller.reconstract.common;

import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

/**
 * <p>数据回调类</p>
 */
public class DataCallBack extends YMTApiCallback {
    @Override
    public void onFailed(YMTAPIStatus status) {
        super.onFailed(status);
        onFailed(status.Msg);
    }

    public void onFailed(String failMsg) {
    }

    @Override
    public void onNoResult() {
    }

    @Override
    public void onNetWorkError(YMTAPIStatus status) {
        super.onNetWorkError(status);
        onFailed(status.Msg);
    }
}
