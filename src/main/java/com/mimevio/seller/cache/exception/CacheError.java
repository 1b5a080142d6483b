package com.mimevio.seller.cache.exception;

/**
 * 缓存请求的错误：错误码、说明与原始响应
 */
public class CacheError {

    public final int code;
    public final String message;
    public final String response;

    public CacheError(int code, String message, String response) {
        this.code = code;
        this.message = message;
        this.response = response;
    }
}
