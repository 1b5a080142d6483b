/*
 * Holds the regulation brand strings from the server; the getter returns a new empty list when
 * none came.
 */
package com.mimevio.seller.reconstract.product.brand.model;

import java.util.ArrayList;
import java.util.List;

public class BrandRegulation {
    public List<String> Brands;

    public List<String> getBrandRegulation() {
        return Brands == null ? new ArrayList<String>() : Brands;
    }
}
