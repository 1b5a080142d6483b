package com.mimevio.seller.reconstract.live.models;

import java.io.Serializable;

/**
 * 本地视频（媒体库的一行）：路径、名称、时长(ms)、大小、宽高，及是否被选中
 */
public class VideoEntity implements Serializable {

    public long id;
    public String path;
    public String displayname;
    public long duration;
    public long size;
    public int width;
    public int height;
    public boolean isCheck;

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
