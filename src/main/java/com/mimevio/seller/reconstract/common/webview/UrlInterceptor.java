/*
 * Decides whether a WebView navigation is intercepted by matching the end of the URL path against
 * an ordered list of filters. The list starts with two presets and grows through addUrlFilter,
 * which rejects duplicate url strings.
 */
package com.mimevio.seller.reconstract.common.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * UrlInterceptor 
 *	拦截系统不支持的url
 */
public class UrlInterceptor {
	private WebView mWebView = null;
	private Context mContext = null;
	private List<UrlFilter> urlFilters = Collections.synchronizedList(new ArrayList<UrlFilter>());

    public static final String NOTHING = "NOTHING";
    /**
     * Both presets use the suffix NOTHING. Because the first match ends the search, a path ending
     * in NOTHING hits the first preset and is not intercepted.
     */
    private static UrlFilter[] rewrites = {
            new UrlFilter(NOTHING, new UrlInterceptEvent() {
                @Override
                public boolean interceptUrlEvent(Uri uri) {
                    return false;
                }
            }),
            new UrlFilter(NOTHING, new UrlInterceptEvent() {
                @Override
                public boolean interceptUrlEvent(Uri uri) {
                    return true;
                }
            })
    };

	public UrlInterceptor(WebView webView) {
		mWebView = webView;
		if(webView != null){
			mContext = webView.getContext();
		}
        urlFilters.addAll(Arrays.asList(rewrites));
	}
	
	/**
	 * urlIntercept
	 * @param url
	 */
	public boolean urlIntercept(String url){

		Uri uri = Uri.parse(url);
		String path = uri.getPath();
		
		boolean isIntercept = false;
		// The first match wins. For example, a filter ".apk" matches the path /dl/app.apk and its
		// event decides; with no event, the filter intercepts. A null path or no match gives
		// false.
		for (UrlFilter filter :urlFilters) {
			if (path != null && path.endsWith(filter.url)){
				isIntercept = (filter.interceptEvent == null || filter.interceptEvent.interceptUrlEvent(uri));
				break;
			}
		}
		return isIntercept;
	}
	
	/**
	 * addUrlFilter 
	 * @param urlFilter
	 */
	public boolean addUrlFilter(UrlFilter urlFilter){
		if (!isExistsFilter(urlFilter)) {
			return urlFilters.add(urlFilter);
		}
		return false;
	}
	
	/**
	 * Compares url strings with equals, so two filters with the same suffix but different events
	 * count as duplicates.
	 */
	private boolean isExistsFilter(UrlFilter filter){
		for (UrlFilter urlFilter :urlFilters) {
			if (filter.url.equals(urlFilter.url)){
				return true;
			}
		}
		return false;
	}
}
