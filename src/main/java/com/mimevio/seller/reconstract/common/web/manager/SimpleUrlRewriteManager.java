/*
 * Decides how a URL requested in the web view is handled by returning Nothing, Self or Open.
 * shouldInterceptUrl parses the URL into the uri field and then hands over to otherRewrite, which
 * reads its query from that same field, so otherRewrite may run only after that parse. Only a
 * missing context or an opaque URI yields the initial Nothing status.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.tortanix.framework.web.manager.AbstractUrlRewriter;
import com.tortanix.framework.web.manager.BaseWebViewManager;

public class SimpleUrlRewriteManager extends AbstractUrlRewriter {
    private LoadingStatus status = LoadingStatus.Nothing;
    private Context context;
    private Uri uri;
    private Uri webUri;
    private WebView webView;

    public SimpleUrlRewriteManager(BaseWebViewManager wm) {
        super(wm);
        // The context comes from the manager's web view, so with no web view it stays null and
        // every call returns Nothing.
        webView = wm.getWebView();
        if (webView != null) {
            context = webView.getContext();
        }
    }

    @Override
    public LoadingStatus shouldInterceptUrl(String url) throws Exception {
        if (context == null) {
            return status;
        }
        uri = Uri.parse(url);
        // Opaque URIs such as mailto:x have no path or query to inspect, so they are left alone.
        if (uri.isOpaque()) {
            return status;
        }
        String path = uri.getPath().toString();
        if (!TextUtils.isEmpty(webView.getUrl())) {
            webUri = Uri.parse(webView.getUrl());
            // A URL on the current page's host with the same path counts as the same page and loads
            // in place.
            if (TextUtils.equals(webUri.getHost(), uri.getHost()) && path.equals(webUri.getPath())) {
                return LoadingStatus.Self;
            }
        }

        return otherRewrite(url);
    }

    private LoadingStatus otherRewrite(String url) {
        String hasLogin = uri.getQueryParameter("hasLogin");
        // A hasLogin value of 0 starts the login flow and reports Open instead of loading the URL
        // here.
        if (hasLogin != null && hasLogin.equalsIgnoreCase("0")) {
            AccountService.getInstance().goLogin(context, false);
            return LoadingStatus.Open;
        }
        String forBuyerApp_needJumpFlag = uri.getQueryParameter("forBuyerApp_needJumpFlag");
        Uri wvUri = Uri.parse(wvManager.getOriginUrl());
        String title = uri.getQueryParameter("title");
        if (forBuyerApp_needJumpFlag != null && forBuyerApp_needJumpFlag.equals("1")) {
            // With the jump flag set to 1, a URL outside the origin URL's prefix, or with a
            // different path, opens in a new web page screen titled by its title parameter; every
            // other case returns Self.
            if (!url.startsWith(wvManager.getOriginUrl()) || !uri.getPath().equals(wvUri.getPath())) {
                WebPageLoader.openWebPage(webView.getContext(), url, title);
                return LoadingStatus.Open;
            }
        }
        return LoadingStatus.Self;

    }
}
