/*
 * Lists the order search fields, each pairing a numeric id from 1 to 5 with the label shown for
 * it.
 */
package com.mimevio.seller.reconstract.order;

/**
 * 订单搜索类型
 * 
 */
public enum OrderSearchType {

	/**
	 * 订单号
	 */
	ORDER_ID(1, "订单号"),
	/**
	 * 买家昵称
	 */
	BUY_NAME(2, "买家昵称"),
	/**
	 * 收件人姓名
	 */
	RECIPIENT_NAME(3, "收件人姓名"),
	/**
	 * 物流单号
	 */
	LOGISTICS(4, "物流单号"),
	/**
	 * 商品名称
	 */
	PRODUCT_NAME(5, "商品名称");

	public int id = -1; // 搜索类型ID
	public String name = null; // 显示出来的名称

	OrderSearchType(int id, String name) {
		this.id = id;
		this.name = name;
	}

}
