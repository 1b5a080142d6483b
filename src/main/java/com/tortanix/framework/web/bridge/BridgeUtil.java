package com.tortanix.framework.web.bridge;

import android.webkit.WebView;

/**
 * The page side of the bridge: the bridge's URLs and the scripts run in the page.
 */
public class BridgeUtil {

    public static final String SCHEME = "ymtapi://";
    public static final String RETURN_PREFIX = "ymtapi://return/";
    public static final String JS_OBJECT = "YmtApi";
    public static final String FETCH_QUEUE = "_fetchQueue";

    /**
     * Runs the script in the page; a "javascript:" prefix is added when missing.
     */
    public static void executeJs(WebView webView, String script) {
        if (webView == null || script == null || script.length() == 0) {
            return;
        }
        webView.loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
    }

    /**
     * The function name of a return URL ("ymtapi://return/{function}/{data}").
     */
    public static String getFunctionFromReturnUrl(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    /**
     * The data of a return URL, or null.
     */
    public static String getDataFromReturnUrl(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        return slash < 0 ? null : rest.substring(slash + 1);
    }
}
