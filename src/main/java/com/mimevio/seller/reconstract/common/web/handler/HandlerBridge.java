/*
 * Per-page context for JS bridge handlers, which reach it through getBridge. It holds the
 * activity, web view, container adapter, current handler name and page data, and offers a login
 * check.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.builder.ContainerAdapter;
import com.mimevio.seller.reconstract.common.web.model.WebPageType;
import com.tortanix.framework.web.bridge.model.BaseBridgeContext;
import com.tortanix.framework.web.bridge.params.JConfig;
import com.tortanix.framework.web.bridge.params.JContext;
import com.tortanix.framework.web.bridge.params.JPageEvent;

@SuppressWarnings("unused")
public class HandlerBridge extends BaseBridgeContext {


    public Activity activity;

    public WebView webView;

    public String handlerName;  // 处理方法名称

    /**
     * Per-instance page context; the config reached through getConfig and setConfig is a static
     * field shared by all bridges.
     */
    public JContext context = new JContext();

    /**
     * 当前页面的类型
     */
    public WebPageType pageType = WebPageType.unKnown;

    /**
     * 页面事件注册
     */
    public static JPageEvent pageEvent ;


    public ContainerAdapter container;


    /**
     * 上下文信息
     */
    public JConfig getConfig() {
        return JContext.config;
    }
    public void setConfig(JConfig config) {
        JContext.config = config;
    }


    @Override
    public Activity getActivity() {

        // When a web view is set, the activity is re-read from its context on every call, and that
        // context must be an Activity; otherwise the last assigned field is returned, possibly
        // null.
        if (webView != null)
            activity = (Activity) webView.getContext();

        return activity;
    }

    @Override
    public Context getContext() {
        return webView.getContext();
    }

    public ContainerAdapter getContainer() {

        // Created on first use when no adapter was assigned.
        if (container == null)
            container = new ContainerAdapter();

        return container;
    }

    public void recycle() {
        handlerName = "";
    }

    public WebView getWebView() {

        return webView;
    }

    public boolean hasLogin() {

        // Being signed out is not just reported: the login screen is opened with the web view's
        // context, so webView must be set.
        if (!AccountService.getInstance().isLogined()) {
            AccountService.getInstance().goLogin(getContext(), false);
            return false;
        }

        return true;
    }

}
