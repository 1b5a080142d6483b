/*
 * Reply to product creation, carrying the new product id and any sensitive words found.
 * containSensitive is true only for a non-null list with at least one word.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.List;

public class CreateProductModel {
	public String ProductId;
	public List<String> SensitiveWordList;

	public String getProductId() {
		return ProductId;
	}

	public boolean containSensitive() {
		return SensitiveWordList != null && !SensitiveWordList.isEmpty();
	}

}
