/*
 * Holds a per-instance refresh type and a static JConfig that is shared by every JContext through
 * static accessors.
 */
package com.tortanix.framework.web.bridge.params;

public class JContext {


	public int refreshType;

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
		this.refreshType = refreshType;
	}

	public static JConfig config;

	public static JConfig getConfig() {
		return config;
	}

	public static void setConfig(JConfig config) {
		JContext.config = config;
	} 
	 
}
