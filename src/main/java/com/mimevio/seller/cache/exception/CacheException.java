package com.mimevio.seller.cache.exception;

/**
 * 缓存请求失败
 */
public class CacheException extends Exception {

    private final CacheError error;

    public CacheException(CacheError error) {
        super(error == null ? null : error.message);
        this.error = error;
    }

    public CacheException(int code, String message, String response) {
        this(new CacheError(code, message, response));
    }
}
