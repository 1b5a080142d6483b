/*
 * Server response wrapper whose payload is a ProductCounter.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.reconstract.product.manager.ProductCounter;
import com.tortanix.framework.http.model.BaseResult;

public class ProductCountModel extends BaseResult<ProductCounter> {
}
