package com.tortanix.framework.web.manager;

import android.text.TextUtils;
import android.webkit.WebView;

import com.tortanix.framework.web.model.WebContextItem;

/**
 * Remembers which user a page was loaded for, so a page can be loaded again once the user signs
 * in, out or as someone else.
 */
public class LoginStatusManager {

    private WebView webView;
    private String loadedUserId = WebContextItem.getInstance().isLogin() ? WebContextItem.getInstance().getUserId() : null;

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Records the current user as the one the page is loaded for.
     */
    public void updateLogin() {
        loadedUserId = currentUserId();
    }

    /**
     * Whether the user changed since the last record; records the current user.
     */
    public boolean hasChangeLogin() {
        String current = currentUserId();
        boolean changed = !TextUtils.equals(current, loadedUserId);
        loadedUserId = current;
        return changed;
    }

    /**
     * Loads url again when the user changed since the page was loaded.
     */
    public void refreshLogin(String url) {
        if (hasChangeLogin() && webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private static String currentUserId() {
        WebContextItem item = WebContextItem.getInstance();
        return item.isLogin() ? item.getUserId() : null;
    }
}
