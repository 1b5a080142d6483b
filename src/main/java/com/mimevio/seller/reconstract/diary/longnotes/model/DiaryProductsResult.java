/*
 * Plain holder for one public list of DiaryProductEntity items, a related-products result.
 */
package com.mimevio.seller.reconstract.diary.longnotes.model;

import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;

import java.util.List;

/**
 * 晒单关联商品列表返回结果
 */

public class DiaryProductsResult {
    public List<DiaryProductEntity> Products;
}
