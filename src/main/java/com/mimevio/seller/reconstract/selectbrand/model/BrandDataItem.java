/*
 * Serializable brand entry: a name, a related id, a count held as text, and a recommend flag that
 * starts false.
 */
package com.mimevio.seller.reconstract.selectbrand.model;

import java.io.Serializable;

/**
 * 品牌列表
 */
public class BrandDataItem implements Serializable{
    public String BrandName;
    public String RelatedId;
    public String RefCount;
    public boolean isRecommend = false;
}
