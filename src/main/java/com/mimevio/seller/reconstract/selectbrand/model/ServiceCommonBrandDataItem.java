/*
 * Serializable holder of brand names in a set, so a repeated name is stored once.
 */
package com.mimevio.seller.reconstract.selectbrand.model;

import java.io.Serializable;
import java.util.HashSet;

/**
 * 常用品牌数据
 */
public class ServiceCommonBrandDataItem implements Serializable {
    public HashSet<String> Brands;
}
