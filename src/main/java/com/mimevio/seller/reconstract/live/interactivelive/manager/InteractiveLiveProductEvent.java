/*
 * Carries a product-related live event: an int type, an optional live id and an optional payload,
 * with one constructor for each combination.
 */
package com.mimevio.seller.reconstract.live.interactivelive.manager;

public class InteractiveLiveProductEvent {
	public int type = -1;
	/**
	 * Stays null under the constructors that take no liveId, just as data does under those that
	 * take no payload.
	 */
	public String liveId = null;
	public Object data;
	public InteractiveLiveProductEvent(int type){
		this.type = type;
	}
	
	public InteractiveLiveProductEvent(int type,Object data ) {
		this.type = type;
		this.data = data ; 
	}

	public InteractiveLiveProductEvent(int type, String liveId) {
		this.type = type;
		this.liveId = liveId;
	}
	
	public InteractiveLiveProductEvent(int type, String liveId, Object object) {
		this.type = type;
		this.liveId = liveId;
		this.data = object;
	}
	
	/**
	 * Returns data cast unchecked to the caller's expected type; a wrong type fails with
	 * ClassCastException where the result is assigned.
	 */
	@SuppressWarnings("unchecked")
	public  <T> T  getObject() {
		return (T)data;
	}
}
