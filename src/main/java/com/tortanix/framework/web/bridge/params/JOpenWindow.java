/*
 * Window-opening parameters: a URL and a public window type, plus a private animation type
 * reachable only through its accessors.
 */
package com.tortanix.framework.web.bridge.params;

public class JOpenWindow {

	public String url;
	public int winType;
	private int anmiType;

	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setAnmiType(int anmiType) {
		this.anmiType = anmiType;
	}
	
	public String getUrl() {
		return url;
	}
	
	public int getAnmiType() {
		return anmiType;
	}
	 
}
