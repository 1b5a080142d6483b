/*
 * Carries one product change notice: an integer kind, an optional product id and an optional
 * payload, set by whichever constructor the sender picks. Fields a constructor does not set keep
 * -1 or null.
 */
package com.mimevio.seller.reconstract.product.manager;

@SuppressWarnings("unchecked")
public class ProductEvent {
	public int type = -1;//商品操作类型
	public String productId = null;
	public Object data;

	/**
	 * Values for type; these short constants widen to int when passed to the constructors.
	 */
	public final static short UPDATE_PRODUCT_SIZE = 1;
	public final static short UPDATE_BUYER_NOTICE = 2;
	public final static short UPDATE_SELLER_SERVICE = 3;
	public final static short UPDATE_PRODUCT_DECLARATION = 4;

	public ProductEvent(int typi) {
		this.type = typi;
	}

	public ProductEvent(int changeType, String productId) {
		this.type = changeType;
		this.productId = productId;
	}
	public ProductEvent(int changeType,Object obj) {
		this.type = changeType;
		this.data = obj;
	}

	public ProductEvent(int changeType, String productId, Object obj) {
		this.type = changeType;
		this.productId = productId;
		this.data = obj;
	}
	/**
	 * Unchecked cast to whatever type the caller assigns the result to, so a wrong target type
	 * fails with ClassCastException at the caller's use of the value, not here.
	 */
	public <T> T getObject() {
		return (T) data;
	}
}
