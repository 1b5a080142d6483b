package com.tortanix.framework.http.volley;

/**
 * Receives the outcome of one API request: the parsed response, then success or failure.
 */
public interface IYMTApiCallback {
    void onResponse(Object result);

    void onSuccess(Object data);

    void onFailed(YMTAPIStatus status);
}
