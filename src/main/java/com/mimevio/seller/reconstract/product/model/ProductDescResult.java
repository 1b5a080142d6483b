/*
 * Product detail reply that reports sensitive words; containSensitive needs a non-null, non-empty
 * list.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.List;

/**
 * 商品详情返回模型
 */
public class ProductDescResult {

    public List<String> SensitiveWordList;

    public boolean containSensitive() {
        return SensitiveWordList != null && !SensitiveWordList.isEmpty();
    }

}
