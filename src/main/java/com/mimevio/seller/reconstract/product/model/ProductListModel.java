/*
 * Reads one page of products plus per-tab counts from a server reply, falling back to empty values
 * when the payload or a field is missing.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.product.manager.ProductCounter;
import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class ProductListModel extends BaseResult<ProductListModel.Data> {

	
	public List<Product> getProductList() {
		// Returns a new empty list on each call when none was received, so additions to it are not
		// kept.
		if (Result != null && Result.ProductList != null)
			return Result.ProductList;
		else
			return new ArrayList<Product>();
	}
	
	/**
	 * The warehouse list's per-tab counts. Never null: a reply without them counts zero everywhere.
	 */
	public ProductCounter getProductCounter() {
		if (Result != null && Result.ProductCounter != null)
			return Result.ProductCounter;
		else
			return new ProductCounter();
	}
	
	public class Data{
		private List<Product> ProductList;
		private ProductCounter ProductCounter;
	}
	
}
