package com.tortanix.framework.hybrid.model.params;

public class JContext {


	private int refreshType;

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
		this.refreshType = refreshType;
	}

	private static JConfig config;

	public static JConfig getConfig() {
		return config;
	}

	public static void setConfig(JConfig config) {
		JContext.config = config;
	} 
	 
}
