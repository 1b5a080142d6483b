/*
 * Web view whose init copies the account's login into the shared web context, then creates a
 * WebViewManager and installs the app's chrome and client wrappers on this view. getParams narrows
 * the base params to PageRequestParams.
 */
package com.mimevio.seller.reconstract.web;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.tortanix.framework.web.BaseWebView;
import com.tortanix.framework.web.model.BasePageRequestParams;
import com.tortanix.framework.web.model.WebContextItem;

public class YmtWebView extends BaseWebView {

    public YmtWebView(Context context) {
        super(context);
    }

    public YmtWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public YmtWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void init(Context c) {
        // Runs first, so the web context already holds the user id and token while the manager and
        // clients are set up.
        syncLoginStatus();
        wm = new WebViewManager(getContext());
        wm.setUpWebView(this);
        setWebChromeClient(new WebChromeClientWrapper());
        setWebViewClient(new WebViewClientWrapper(wm));
    }

    @Override
    public PageRequestParams getParams() {
        BasePageRequestParams params = super.getParams();
        // A null from the base stays null, and any other value is cast, throwing
        // ClassCastException if it is not a PageRequestParams.
        return params != null ? (PageRequestParams) params : null;
    }

    private void syncLoginStatus() {
        AccountService account = AccountService.getInstance();
        // When logged out, nothing is written, so whatever login the web context held before is
        // left as is.
        if (account.isLogined()) {
            WebContextItem.getInstance().login(account.getUserId(),account.getAccessToken());
        }
    }
}
