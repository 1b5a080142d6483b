/*
 * Abstract WebView that passes URL loading, visibility, detach, scroll and recycle events to a
 * BaseWebViewManager held in wm. Each constructor calls the subclass's init, which must assign wm,
 * because nearly every method dereferences it without a null check. loadUrl decides the route:
 * "javascript:" URLs run directly, and other URLs get a scheme if needed, are recorded in the
 * manager and are rewritten by getFullAuthUrl before loading. loadUrlNoParam loads a URL exactly
 * as given and records it as the origin.
 */
package com.tortanix.framework.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.tortanix.framework.web.bridge.manager.BaseBridgeManager;
import com.tortanix.framework.web.manager.BaseWebViewManager;
import com.tortanix.framework.web.manager.IPageEventListener;
import com.tortanix.framework.web.manager.PageEventListener;

import java.util.Map;

/**
 * webview 基础类
 */
public abstract class BaseWebView extends WebView {
    /**
     * Set by the subclass's init; only getBridgeManager tolerates it being null.
     */
    protected BaseWebViewManager wm;

    /**
     * 初始化相关
     * @param context
     */
    public abstract void init(Context context);

    public BaseWebView(Context context) {
        super(context);
        // Runs before the subclass's own field initializers, so a subclass field with an explicit
        // initializer would overwrite anything init stored in it.
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void loadUrl(String url) {
        // Routes the platform entry point through the overload below, so even plain loadUrl calls
        // are rewritten by the manager.
        loadUrl(url, null, null);
    }

    public void loadUrl(String url, Map<String, String> postData, Map<String, String> extraHeaders) {
        // Null or empty URLs are ignored.
        if(TextUtils.isEmpty(url))
            return;

        if(url.startsWith("javascript:")) {
            this.loadEvent(url);
        } else {
            if(!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://"))
                url = "http://" + url;

            wm.setLoadUrl(url);
        	// The manager sees the normalized URL before building the final one from it and
        	// postData.
        	super.loadUrl(wm.getFullAuthUrl(url, postData), extraHeaders);
        }
    }

    public void loadUrlNoParam(String url) {
        loadUrlNoParam(url, null);
    }
    /**
     * Unlike loadUrl, this adds no scheme and skips getFullAuthUrl.
     */
    public void loadUrlNoParam(String url, Map<String, String> extraHeaders) {
    	wm.setOriginUrl(url);
    	super.loadUrl(url, extraHeaders);
    }

    public void loadEvent(String url) {
        // Calls the platform loader directly, bypassing the override above, so JavaScript is not
        // prefixed or rewritten.
        super.loadUrl(url);
    }


    public BaseWebViewManager getWebManager() {
        return wm;
    }

    public BaseBridgeManager getBridgeManager() {
        return wm != null ? wm.getBridgeManager() : null;
    }

    public String getOriginUrl() {
        return wm.getOriginUrl();
    }

    /**回退到上一页面
     * @return true成功回退到上一页面；false已经是第一页面*/
    public boolean goBackPage() {
        return wm.goBackPage();
    }

    public void recycle() {
        // The manager is recycled before the bridge manager it hands out.
        wm.recycle();

        if(getBridgeManager() != null) {
            getBridgeManager().recycle();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        wm.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        wm.onVisibilityChanged(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        wm.onDetachedFromWindow();
    }

    @Override
    protected void onOverScrolled(int newScrollX, int newScrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);

        // The listener is optional, so scroll callbacks are forwarded only when one is set.
        if(wm.getPageEventListener() != null)
            wm.getPageEventListener().onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(wm.getPageEventListener() != null)
            wm.getPageEventListener().onScrollChanged(l, t, oldl, oldt);
    }

    public void setPageEventListener(PageEventListener listener) {
        wm.setPageEventListener(listener);
    }

    public IPageEventListener getPageEventListener() {
        return wm.getPageEventListener();
    }

}
