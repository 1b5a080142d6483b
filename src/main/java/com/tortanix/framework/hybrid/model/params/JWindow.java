package com.tortanix.framework.hybrid.model.params;

public class JWindow {
	
	private int refreshType;
	
	public int getRefreshType() {
		return refreshType;
	}
	
	public void setRefreshType(int refreshType) {
		this.refreshType = refreshType;
	}
	 
}
