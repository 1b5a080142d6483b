package com.mimevio.seller.reconstract.msg.model;

/**
 * The current price range of one shared product, as api/Product/GetProductSharingPriceList gives it.
 */
public class ProductPriceRange {

	public String ProductId;

	public String MinPrice;

	public String MaxPrice;
}
