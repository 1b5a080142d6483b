/*
 * Adapts the base web view client to this app by supplying its own request-parameter type and URL
 * rewriter.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import com.mimevio.seller.reconstract.common.web.model.PageRequestParams;
import com.tortanix.framework.web.manager.AbstractUrlRewriter;
import com.tortanix.framework.web.manager.BaseWebViewClientWrapper;
import com.tortanix.framework.web.manager.BaseWebViewManager;
import com.tortanix.framework.web.model.BasePageRequestParams;

public class WebViewClientWrapper extends BaseWebViewClientWrapper {

    public WebViewClientWrapper(BaseWebViewManager wm) {
        super(wm);

    }

    @Override
    public PageRequestParams parseRequestParams(String url) {
        // The cast throws ClassCastException unless the base result is a PageRequestParams, the
        // type getRequestParams below returns.
        PageRequestParams params = (PageRequestParams) super.parseRequestParams(url);
        return params;
    }

    @Override
    protected BasePageRequestParams getRequestParams() {
        return new PageRequestParams();
    }

    @Override
    protected AbstractUrlRewriter getRewriteManager() {
        // A new SimpleUrlRewriteManager is built on every call, bound to this wrapper's web view
        // manager.
        return new SimpleUrlRewriteManager(super.wvManager);
    }

}
