/*
 * Declares the three actions a recommended-product list reports to its owner: moving an item down,
 * moving it up, and cancelling its recommendation.
 */
package com.mimevio.seller.reconstract.recommended_product_manager;

import com.mimevio.seller.models.Product;

/**
 * 推荐的商品管理的回调接口
 */
public interface IRecommendedOnItemCallback {

    void moveDown(Product oldProduct,Product newProduct);

    void moveTop(Product oldProduct,Product newProduct);

    void cancelRecommended(Product newProduct);
}
