/*
 * Serializable preview payload: one LiveEntity activity plus its product list and a separate list
 * of top products.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.Product;

import java.io.Serializable;
import java.util.List;

public class LivePreviewDataItem implements Serializable {
    public List<Product> products;
    public List<Product> topProducts;
    public LiveEntity activity;
}
