package com.tortanix.framework.web.model;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The page currently served by the web SDK: its activity, web view and pending image request.
 */
public class YmtSdkItem {
    private Activity activity;
    private WebView webView;
    private ChooseImage chooseImage;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public ChooseImage getChooseImage() {
        return chooseImage;
    }

    public void setChooseImage(ChooseImage chooseImage) {
        this.chooseImage = chooseImage;
    }
}
