/*
 * Carries one order action event: an integer type (remarks or price change), an optional payload
 * of any type and an optional order id, all set only through the constructors and left at -1 or
 * null when omitted.
 */
package com.mimevio.seller.reconstract.order;

/**
 * 用于订单操作事件传递的封装
 */
public class OrderEvent<T> {

	/**
	 * 订单备注
	 */
	public static final int REMARKS = 1;
	/**
	 * 订单改价
	 */
	public static final int MODIF_ORDER_PRICE = 2;

	/**
	 * 事件类型
	 * 
	 * @see OrderEvent#REMARKS
	 * @see OrderEvent#MODIF_ORDER_PRICE
	 */
	public int type = -1;
	/**
	 * 用于T这个类型的传递
	 */
	public T value = null;
	/**
	 * 订单ID
	 */
	public String orderId = null;

	public OrderEvent(int type) {
		this.type = type;
	}

	public OrderEvent(int type, T value) {
		this.type = type;
		this.value = value;
	}

	public OrderEvent(int type, T value, String orderId) {
		this.type = type;
		this.value = value;
		this.orderId = orderId;
	}

	/**
	 * This method declares its own T, so the caller's assignment decides the return type and the
	 * cast is unchecked.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue() {
		return (T) value;
	}
}
