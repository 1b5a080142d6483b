/*
 * Holds a product together with the sensitive words found for it; containSensitive is true only
 * when that word list is non-null and non-empty.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.models.Product;

import java.util.List;

/**
 * 创建或更新商品模型
 */
public class UpdateProductModel  {
    public Product product;
    public List<String> SensitiveWordList;

    /**
     * 是否包含敏感词
     *
     * @return
     */
    public boolean containSensitive() {
        return SensitiveWordList != null && !SensitiveWordList.isEmpty();
    }

    public Product getProduct() {
        return product;
    }
}
