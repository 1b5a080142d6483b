package com.tortanix.framework.web.manager;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes a page's title and load progress to its web view manager (when one is given) and lets
 * the page pick files through WebUploadManager.
 */
public class BaseWebChromeClientWrapper extends WebChromeClient {

    protected BaseWebViewManager wvManager;

    public BaseWebChromeClientWrapper() {
    }

    public BaseWebChromeClientWrapper(BaseWebViewManager wvManager) {
        this.wvManager = wvManager;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (wvManager != null) {
            wvManager.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (wvManager != null) {
            wvManager.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        return WebUploadManager.getInstance().showImagesChooser(webView, filePathCallback, fileChooserParams);
    }
}
