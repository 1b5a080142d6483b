/*
 * Serializable category entry; the selection screen and its adapter use IsRecommend as the mark
 * for a picked entry.
 */
package com.mimevio.seller.reconstract.selectcategory.model;

import java.io.Serializable;

/**
 * 品类条目数据
 */
public class CategoryDataItem implements Serializable {
    public String CategoryId;
    public String CategoryName;
    public String Desc;
    public String IconUrl;
    public boolean IsHasAct;
    public boolean IsRecommend;  //自定义字段
    public String RelatedId;
}
