/*
 * Holds the product fields shared by both product evaluation entities, with Score as a float.
 */
package com.mimevio.seller.reconstract.order.model;

public class BaseProductEvalEntity {

	public String ProductId;
	
	//商品名称
	public String ProductName;
	
	//商品类型
	public String CatalogDesc;
	
	public String Total;//交易额
	
	public float Score;//总体评分
	
	public String ProductImg; //商品图像
	
}
