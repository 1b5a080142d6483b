/*
 * Describes one operation on a product inside a live, such as removing it or pausing or resuming
 * its sale, with a display name, a type constant and an optional payload.
 */
package com.mimevio.seller.reconstract.live.interactivelive.manager;

public class InteractiveLiveProductAction {
	public String operationName;
	public int operationtype;

	/**
	 * getData casts this payload unchecked, so the caller must know which type was stored with
	 * setData.
	 */
	private Object data;
	
    //操作类型
	/**编辑**/
	public static final int EDIT_PRODUCT = 1;
	/**删除**/
	public static final int REMOVE_PRODUCT = 2;
	/**暂停出售**/
	public static final int PAUSE_SELLE = 3;
	/**开始出售**/
	public static final int START_SELLE = 4;
	/**库存补偿**/
	public static final int STOCK_COMPENSATION = 5;
	/**优先展示**/
	public static final int SET_TOP = 6;
	/**选择该商品**/
	public static final int SELECT_PRODUCT = 7;
	/**空**/
	public static final int SPACE = -1;
	
	/**
	 * This constructor is public, so creatLiveAction is a convenience and not the only way to
	 * build an instance.
	 */
	public InteractiveLiveProductAction(String name,int type) {
		this.operationName = name ;
		this.operationtype = type;
	}
	
	public static InteractiveLiveProductAction  creatLiveAction(String name,int type ){
		return new InteractiveLiveProductAction(name, type);
	}

	@SuppressWarnings("unchecked")
	public  <T> T  getData() {
		return (T)data;
	}

	/**
	 * Returns this, so the payload can be set in the same expression that creates the action.
	 */
	public InteractiveLiveProductAction setData(Object data) {
		this.data = data;
		return this;
	}

}
