/*
 * A list of simplified products plus their total count.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.List;

public class ProductManagerResult {
	
	public List<SimpleProductEntity> ProductList;
	public int TotalCount;
}
