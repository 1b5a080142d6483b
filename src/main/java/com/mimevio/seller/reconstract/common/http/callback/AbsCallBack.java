package com.mimevio.seller.reconstract.common.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * MimevioRequest 的回调基类：子类在 onResponse 中解析响应，结果在主线程回调 onSuccess/onError
 *
 * @param <T> 回调的数据类型
 */
public abstract class AbsCallBack<T> {

    private static Handler sHandler;

    /**
     * 解析的目标类型，默认取子类声明的泛型参数
     */
    protected Type mGenericType;

    public AbsCallBack() {
        mGenericType = findGenericType();
    }

    private Type findGenericType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != AbsCallBack.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                    return arg;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return Object.class;
    }

    /**
     * 在请求线程中解析响应
     */
    public abstract void onResponse(Response response) throws Exception;

    public abstract void onSuccess(T data);

    public abstract void onError(String errorMsg);

    /**
     * 上传进度，0-100
     */
    public void onProgress(int percent) {
    }

    public void sendSuccessMessage(final T data) {
        post(new Runnable() {
            @Override
            public void run() {
                onSuccess(data);
            }
        });
    }

    public void sendErrorMessage(int status, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                onError(msg);
            }
        });
    }

    public void sendErrorMessage(String msg) {
        sendErrorMessage(-1, msg);
    }

    public void sendProgressMessage(final int percent) {
        post(new Runnable() {
            @Override
            public void run() {
                onProgress(percent);
            }
        });
    }

    private static synchronized void post(Runnable runnable) {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        sHandler.post(runnable);
    }
}
