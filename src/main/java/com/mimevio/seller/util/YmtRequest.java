package com.mimevio.seller.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.http.volley.YMTAPIStatus;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 旧接口的请求：响应整体解析为 BaseResult 的子类，在主线程交给 IYMTApiCallback
 */
public class YmtRequest {

    private static final Gson gson = new Gson();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static <R extends BaseResult> void get(String url, Map<String, String> params, Class<R> clazz,
            IYMTApiCallback callBack) {
        Request request = new Request.Builder().url(MimevioRequest.getFullUrl(url, params)).get().build();
        execute(request, clazz, callBack);
    }

    public static <R extends BaseResult> void post(String url, JSONObject postParams, Class<R> clazz,
            IYMTApiCallback callBack) {
        post(url, null, postParams, clazz, callBack);
    }

    /**
     * headers 放入请求头，postParams 作为 json 请求体
     */
    public static <R extends BaseResult> void post(String url, Map<String, String> headers, JSONObject postParams,
            Class<R> clazz, IYMTApiCallback callBack) {
        RequestBody body = RequestBody.create(MimevioRequest.MEDIA_TYPE_JSON,
                postParams == null ? "{}" : postParams.toString());
        Request.Builder builder = new Request.Builder().url(MimevioRequest.getFullUrl(url, null)).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        execute(builder.build(), clazz, callBack);
    }

    private static <R extends BaseResult> void execute(Request request, final Class<R> clazz,
            final IYMTApiCallback callBack) {
        MimevioRequest.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callBack, new YMTAPIStatus(500, "网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failed(callBack, new YMTAPIStatus(500, "网络错误"));
                        return;
                    }
                    final R result = gson.fromJson(response.body().string(), clazz);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onResponse(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    failed(callBack, new YMTAPIStatus(500, "数据解析失败"));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void failed(final IYMTApiCallback callBack, final YMTAPIStatus status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailed(status);
                }
            }
        });
    }
}
