/*
 * Holds a single refresh type for a window, public and with accessors.
 */
package com.tortanix.framework.web.bridge.params;

public class JWindow {
	
	public int refreshType;
	
	public int getRefreshType() {
		return refreshType;
	}
	
	public void setRefreshType(int refreshType) {
		this.refreshType = refreshType;
	}
	 
}
