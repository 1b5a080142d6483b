/*
 * Parameters for relisting a product: one constructor sets a single stock number and the other a
 * map of per-catalog stock, leaving the other field at 0 or null.
 */
package com.mimevio.seller.models;

import java.util.Map;

/**
 * 重新上架参数
 */
public class ReplayProductParams {
    private String productId;
    public long stockNum;
    private Map<String, String> CatalogStock;

    public ReplayProductParams(String productId, long stockNum) {
        this.productId = productId;
        this.stockNum = stockNum;
    }

    public ReplayProductParams(String productId, Map<String, String> mapStock) {
        this.productId = productId;
        this.CatalogStock = mapStock;
    }

}
