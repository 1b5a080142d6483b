/*
 * Describes one operation offered for a live in the live list: a display name, an operation type
 * from the constants below, and an optional payload of any type.
 */
package com.mimevio.seller.reconstract.live.interactivelive.manager;

/**
 * 直播列表点击Action
 */
public class InteractiveLiveAction {
	public String operationName;
	public int operationtype;

	/**
	 * The payload is untyped, and getData casts it to whatever type the caller assigns, so a
	 * mismatch fails with ClassCastException at the caller.
	 */
	private Object data;
	
    //操作类型
	/**直播编辑**/
	public static final int EDIT_LIVE = 1;
	/**商品管理**/
	public static final int MANAGER_PRODUCT = 2;
	/**设置优惠**/
	public static final int SET_COUPON = 3;
	/**设置优惠不可用**/
	public static final int DISABLE_SET_COUPON = 4;
	/**关闭直播**/
	public static final int CLOSE_LIVE = 5;
	/**关闭直播不可用**/
	public static final int DISABLE_CLOSE_LIVE = 6;
	/**已结束**/
	public static final int END_LIVE = 7;
	/**删除直播**/
	public static final int DELETE_LIVE = 8;
	/***分享直播**/
	public static final int SHARE_LIVE = 9;
	/***直播数据**/
	public static final int LIVE_DATA = 10;
	
	/**空**/
	public static final int SPACE = -1;
	
	/**
	 * This constructor is package-private, so code outside this package gets instances from
	 * creatLiveAction.
	 */
	InteractiveLiveAction(String name,int type) {
		this.operationName = name ;
		this.operationtype = type;
	}
	
	public static InteractiveLiveAction  creatLiveAction(String name,int type ){
		return new InteractiveLiveAction(name, type);
	}

	@SuppressWarnings("unchecked")
	public  <T> T  getData() {
		return (T)data;
	}

	/**
	 * Returns this, so a payload can be chained onto creatLiveAction.
	 */
	public InteractiveLiveAction setData(Object data) {
		this.data = data;
		return this;
	}
	
	
}
