package com.mimevio.seller.reconstract.diary.model;

import java.io.Serializable;

/**
 * 标签。ImageTagType: 1 国家, 2 分类, 3 品牌, 4 活动, 6 自定义, 7 推荐。
 */
public class Tag implements Serializable {
    public String TagValId;
    public String TagVal;
    public int ImageTagType;

    public Tag() {
    }

    public Tag(String tagValId, String tagVal, int imageTagType) {
        this.TagValId = tagValId;
        this.TagVal = tagVal;
        this.ImageTagType = imageTagType;
    }
}
