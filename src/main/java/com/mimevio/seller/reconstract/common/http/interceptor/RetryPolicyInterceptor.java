/*
 * OkHttp interceptor that sends a request again while the response is not successful, up to maxNum
 * extra attempts, and returns the last response.
 */
package com.mimevio.seller.reconstract.common.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 重发送策略 interceptor实现重发
 */
public class RetryPolicyInterceptor implements Interceptor {

    public int maxNum;
    private static final String TAG = "RetryPolicyInterceptor";

    public RetryPolicyInterceptor(int retrynum){
        this.maxNum = retrynum;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int tryCount = 0;
        // With maxNum 2, a request that always fails is sent three times: once before the loop and
        // twice inside it. An IOException from proceed is thrown straight out and is not retried.
        while (!response.isSuccessful() && tryCount < maxNum) {

            Log.d(TAG, "Request is not successful - " + tryCount);

            tryCount++;

            // retry the request
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
