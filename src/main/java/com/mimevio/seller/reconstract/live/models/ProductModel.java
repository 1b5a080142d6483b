/*
 * Response type whose payload Data holds a single Product in its product field, which starts as
 * null.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.Product;
import com.tortanix.framework.http.model.BaseResult;

@SuppressWarnings({"unused", "ClassHandlesServiceCall"})
public class ProductModel extends BaseResult<ProductModel.Data> {
    public class Data {
        public Product product = null;
    }

}
