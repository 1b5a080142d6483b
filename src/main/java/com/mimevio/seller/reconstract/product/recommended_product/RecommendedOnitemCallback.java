/*
 * Implements the recommended-product callback with empty bodies, so each move-down, move-up and
 * cancel call does nothing unless a subclass overrides it.
 */
package com.mimevio.seller.reconstract.product.recommended_product;

import com.mimevio.seller.models.Product;

/**
 * 推荐商品管理界面回调
 *
 */
public class RecommendedOnitemCallback implements IRecommendedOnItemCallback {

    @Override
    public void moveDown(Product itemProduct, Product currentProduct) {
        
    }

    @Override
    public void moveTop(Product currentProduct, Product ItemProduct) {

    }

    @Override
    public void cancelRecommended(Product currentProduct) {

    }
}
