/*
 * Serializable payload that pairs a list of category entries with a list of brand entries in one
 * object.
 */
package com.mimevio.seller.reconstract.selectbrand.model;

import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推荐品牌数据
 */
public class ProductRecommendBrandDataItem implements Serializable {
    public ArrayList<CategoryDataItem> Categorys;
    public ArrayList<BrandDataItem> Brands;
}
