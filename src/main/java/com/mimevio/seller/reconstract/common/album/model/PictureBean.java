package com.mimevio.seller.reconstract.common.album.model;

import java.io.Serializable;

/**
 * 图片信息Bean
 */
public class PictureBean implements Serializable,Comparable<PictureBean> {

    /**
     * 图片路径
     */
    public String path = null;

    /**
     * 图片创建日期
     */
    public long date;
    /**
     * 是否选中
     */
    public boolean isChecked = false;

    public PictureBean(String path, long date) {
        this.path = path;
        this.date = date;
    }

    @Override
    public int compareTo(PictureBean pictureInfo) {
        // Newest first: this=2000, other=5000 gives a positive value, so this sorts after. Dates in
        // the same second compare equal; a null argument gives 1.
        return pictureInfo == null ? 1 : Long.compare(pictureInfo.date / 1000, date / 1000);
    }

}
