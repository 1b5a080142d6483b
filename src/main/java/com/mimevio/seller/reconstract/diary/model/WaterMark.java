package com.mimevio.seller.reconstract.diary.model;

/**
 * 一张贴纸，uri 是图片加载器能读的地址（如 file://...）。
 */
public class WaterMark {

    private String uri;

    public WaterMark(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
