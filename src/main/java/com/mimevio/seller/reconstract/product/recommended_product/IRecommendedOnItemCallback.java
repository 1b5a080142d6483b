package com.mimevio.seller.reconstract.product.recommended_product;

import com.mimevio.seller.models.Product;

/**
 * 推荐商品管理界面回调接口
 */
public interface IRecommendedOnItemCallback {
    /**下移*/
    public void moveDown(Product itemProduct, Product currentProduct);
    /**上移*/
    public void moveTop(Product currentProduct, Product ItemProduct);
    /**取消推荐*/
    public void cancelRecommended(Product currentProduct);

}
