/*
 * Holds the fields of a video response. getVideoUrl returns path and falls back to url when path
 * is null or empty.
 */
package com.mimevio.seller.reconstract.live.models;

import android.text.TextUtils;

public class VideoModel {
    public int code;
    private String path;
    private String url;
    public int file_size;
    public String sign;
    public String mimetype;
    public int time;
    public String message;

    /**
     * 优先返回path，为空时返回url
     */
    public String getVideoUrl() {
        return TextUtils.isEmpty(path) ? url : path;
    }
}
