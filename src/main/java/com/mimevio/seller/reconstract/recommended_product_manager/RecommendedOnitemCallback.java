/*
 * Implements every callback as an empty method, so a caller can subclass it and override only the
 * actions it handles; the adapter takes this class as its callback type.
 */
package com.mimevio.seller.reconstract.recommended_product_manager;

import com.mimevio.seller.models.Product;

/**
 * 推荐商品管理，回调的空实现
 */
public class RecommendedOnitemCallback implements IRecommendedOnItemCallback {

    @Override
    public void moveDown(Product oldProduct,Product newProduct) {

    }

    @Override
    public void moveTop(Product oldProduct,Product newProduct) {

    }

    @Override
    public void cancelRecommended(Product newProduct) {

    }
}
