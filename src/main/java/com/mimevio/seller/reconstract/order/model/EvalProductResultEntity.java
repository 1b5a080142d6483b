/*
 * Wraps the list of product id and name pairs in one object.
 */
package com.mimevio.seller.reconstract.order.model;

import java.util.List;

public class EvalProductResultEntity {
	
	public List<EvalProductEntity> ProIDNameList; /*商品ID-名称列表*/
}
