package com.mimevio.seller.reconstract.common.album.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录：目录名和其中的图片，selectedCount 为其中已选中的张数
 */
public class FloderBean implements Serializable {

    public String name;

    public int selectedCount = 0;

    private List<PictureBean> pictureList = new ArrayList<PictureBean>();

    public FloderBean(String name) {
        this.name = name;
    }

    public List<PictureBean> getPictureList() {
        return pictureList;
    }
}
