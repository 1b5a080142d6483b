/*
 * Carries a live-related event: an int type, an optional live id and an optional payload. Each
 * constructor fills a different subset of these.
 */
package com.mimevio.seller.reconstract.live.interactivelive.manager;

public class InteractiveLiveEvent{

	public int type = -1;
	/**
	 * liveId and data stay null when the chosen constructor does not set them.
	 */
	public String liveId = null;
	public Object data;
	public InteractiveLiveEvent(int type){
		this.type = type;
	}
	
	public InteractiveLiveEvent(int type,Object data ) {
		this.type = type;
		this.data = data ; 
	}

	public InteractiveLiveEvent(int type, String liveId) {
		this.type = type;
		this.liveId = liveId;
	}
	
	public InteractiveLiveEvent(int type, String liveId, Object object) {
		this.type = type;
		this.liveId = liveId;
		this.data = object;
	}
	
	/**
	 * Casts data unchecked to the caller's expected type; a null payload comes back as null.
	 */
	@SuppressWarnings("unchecked")
	public  <T> T  getObject() {
		return (T)data;
	}
}
