/*
 * One delivery option, with support and usability flags plus a chosen flag for selection.
 */
package com.mimevio.seller.reconstract.product.model;

/**
 * 物流方式
 * 
 */
public class LogisticsEntity implements Cloneable {
	/** 物流名称 */
	public String DeliveryName;
	/** 物流类型,对应订单里面的物流类型 */
	public int DelType;
	/** 物流介绍 */
	public String Desc;
	/** 是否支持该物流 */
	public boolean CanSupport;
	/** 是否可用 */
	public boolean CanUse;

	/** 是否选中 */
	public boolean chosen;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy: the primitive fields, including chosen, are copied,
		// while the String references are shared.
		return super.clone();
	}

}
