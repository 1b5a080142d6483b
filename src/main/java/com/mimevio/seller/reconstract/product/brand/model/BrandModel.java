/*
 * Server reply for the brand library: a token to cache and the brand list, which getBrands returns
 * as an empty list when the JSON carried none.
 */
package com.mimevio.seller.reconstract.product.brand.model;

import java.util.ArrayList;
import java.util.List;

public class BrandModel {
    public String BrandToken;
    private List<BrandEntity> Brands;

    public List<BrandEntity> getBrands() {
        if (Brands == null) {
            Brands = new ArrayList<>();
        }
        return Brands;
    }
}
