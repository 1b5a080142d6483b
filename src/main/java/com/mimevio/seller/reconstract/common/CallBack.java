/*
 * Callback with two outcomes: success carries T, error carries U.
 */
package com.mimevio.seller.reconstract.common;

/**
 * <p>回调接口</p>
 */
public interface CallBack<T, U> {
    void onSuccess(T t);

    void onError(U u);
}
