/*
 * Pairs a URL path suffix with an optional event; a null event makes a matching filter intercept.
 */
package com.mimevio.seller.reconstract.common.webview;

/**
 * UrlFilter
 *	Url intercept
 */
public class UrlFilter {
	
	public UrlFilter(String url) {
		this.url = url;
	}
	public UrlFilter(String url, UrlInterceptEvent urlInterceptEvent) {
		this.url = url;
		this.interceptEvent = urlInterceptEvent;
	}
	public String url = null;
	public UrlInterceptEvent interceptEvent = null;
}
