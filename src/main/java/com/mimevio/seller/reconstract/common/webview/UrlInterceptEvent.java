/*
 * Callback that decides, for each parsed URI, whether a matched filter intercepts it.
 */
package com.mimevio.seller.reconstract.common.webview;

import android.net.Uri;

public interface UrlInterceptEvent {

	/**
	 * true: intercept
	 */
	boolean interceptUrlEvent(Uri uri);
}
