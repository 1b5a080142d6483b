/*
 * Product list payload whose getter replaces a null list with a stored empty one, so callers never
 * receive null.
 */
package com.mimevio.seller.reconstract.diary.model;

import java.util.ArrayList;
import java.util.List;

public class DiaryProductResult {
    private List<DiaryProductEntity> ProductList;

    public List<DiaryProductEntity> getProductList() {
        return ProductList == null ? ProductList = new ArrayList<DiaryProductEntity>() : ProductList;
    }
}
