package com.mimevio.seller.reconstract.diary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 笔记里的一张图片：图片地址（本地路径或上传后的网络地址）和它上面的标签。
 */
public class TagImage implements Serializable {
    public String Pic;
    public List<TagInfo> TagInfo = new ArrayList<TagInfo>();

    /** 本地编辑用：滤镜序号和原图路径，不需要服务端处理 */
    public int filterType;
    public String localPath;
}
