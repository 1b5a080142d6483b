/*
 * Adds an attribute's value kind, required flag and offered choices; kinds 2 and 3 go to list
 * picking, kind 5 to date picking.
 */
package com.mimevio.seller.reconstract.product.spu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductAttrEntity extends SPUAttrEntity {

	public int ValueType; // 2 单选 3 多选 5 日期
	public boolean IsRequired;
	@SerializedName("ValueItems")
	public List<String> ValueRanges;
	
	public boolean canPickter() {
		return ValueType == 2 || ValueType == 3;
	}
	
	public boolean isChooseDate() {
		return ValueType == 5;
	}

}
