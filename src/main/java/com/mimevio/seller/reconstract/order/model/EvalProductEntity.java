/*
 * Pairs a product id with its name; both fields are public Strings.
 */
package com.mimevio.seller.reconstract.order.model;

public class EvalProductEntity {

	//商品ID
	public String ProductId;
	
	//商品名称
	public String ProductName;
	
	
}
