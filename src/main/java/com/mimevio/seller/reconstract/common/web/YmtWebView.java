/*
 * Web view whose setup hook builds a WebViewManager and wires it into both the chrome client and
 * the view client.
 */
package com.mimevio.seller.reconstract.common.web;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.reconstract.common.web.manager.WebChromeClientWrapper;
import com.mimevio.seller.reconstract.common.web.manager.WebViewClientWrapper;
import com.mimevio.seller.reconstract.common.web.manager.WebViewManager;
import com.tortanix.framework.web.BaseWebView;

public class YmtWebView extends BaseWebView {


    public YmtWebView(Context context) {
        super(context);
    }

    public YmtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YmtWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Uses getContext() rather than the passed context. wm is an inherited field, and both client
     * wrappers receive the same manager, so they share its state.
     */
    @Override
    public void init(Context context) {
        wm = new WebViewManager(getContext());
        wm.setUpWebView(this);
        // set webviewClient
        setWebChromeClient(new WebChromeClientWrapper(wm));
        setWebViewClient(new WebViewClientWrapper(wm));
    }
}
