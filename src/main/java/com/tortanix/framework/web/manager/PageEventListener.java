/*
 * Implements every IPageEventListener callback as a no-op. A listener can extend it, override only
 * the events it needs, and be passed to BaseWebViewManager.setPageEventListener.
 */
package com.tortanix.framework.web.manager;

import android.webkit.WebView;

public class PageEventListener implements IPageEventListener {
    @Override
    public void onPageStartEvent(Object favicon) {
    }

    @Override
    public void onPageCompletedEvent() {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    }
}
