package com.tortanix.framework.hybrid.model.params;

public class JOpenWindow {

	private String url;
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
