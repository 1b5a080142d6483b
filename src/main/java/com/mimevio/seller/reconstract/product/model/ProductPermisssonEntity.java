/*
 * Bundles the multi-logistics and pre-sale permission objects with a product-video switch.
 */
package com.mimevio.seller.reconstract.product.model;

public class ProductPermisssonEntity {

	public MultiLogisPermission MultiLogisticsRight;
	
	public ReservePermission PreSaleRight;
	
	public boolean IsOpenProductVideo;
	
}
