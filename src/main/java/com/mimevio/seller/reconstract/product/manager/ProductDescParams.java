/*
 * Pairs a product id with its description model; the constructor sets both, and they stay public
 * mutable fields.
 */
package com.mimevio.seller.reconstract.product.manager;

import com.mimevio.seller.reconstract.product.model.DescriptionEntity;

public class ProductDescParams {
    public String ProductId;
    /**
     * 商品描述
     */
    public DescriptionEntity DescriptionModel;

    public ProductDescParams(String productId ,DescriptionEntity descriptionEntity) {
        this.ProductId = productId;
        this.DescriptionModel = descriptionEntity;
    }
}
