/*
 * Holds short-video details: size, duration, status code, message, signature and MIME type.
 */
package com.mimevio.seller.reconstract.diary.video.model;

import android.text.TextUtils;

/**
 * 视频信息
 */
public class VideoModel {
    private String url;// 短视频在线地址
    private String path;// 短视频本地地址
    public int file_size;// 短视频文件大小
    public int time;// 短视频时长
    public int code;
    public String message;
    public String sign;
    public String mimetype;// 视频类型

    /**
     * Prefers the local path and falls back to the online URL when path is null or empty.
     */
    public String getVideoUrl() {
        return TextUtils.isEmpty(path) ? url : path;
    }
}
