/*
 * Plain holder for one long-note picture: its id, path, description and a flag for the
 * add-description state.
 */
package com.mimevio.seller.reconstract.diary.longnotes.model;

/**
 * 长文描述图片
 */

public class LongNotePicEntity {

    public int id;//本长文内部id

    public String pic;//此次配图路径,(发布过程中是本地图片路径，当发布成功后，此值会变成远程网络路径)

    public String picDescribe;//描述
    public boolean hasClickAddDescribe = false;//描述由于页面多次滚动状态发生变化，所以做一下标示
}
