/*
 * Starts WebViewActivity with a bundle of extras that describe the page. The static openWebPage
 * overloads fill in an empty title and page type 0, and only the four-argument form builds the
 * bundle. The instance methods open fixed pages that carry a title and a flag but no URL.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.util.ActivityHelper;

public class WebPageLoader {
    private static WebPageLoader instance = null;

    private WebPageLoader() {
    }

    /**
     * Creates the instance lazily on the first call, and later calls return that same object.
     */
    public static WebPageLoader getInstance() {
        if (instance == null) {
            instance = new WebPageLoader();
        }
        return instance;
    }

    public static void openWebPage(Context context, String url) {
        WebPageLoader.openWebPage(context, url, "");
    }

    public static void openWebPage(Context context, String url, String title) {
        WebPageLoader.openWebPage(context, url, title, 0);
    }

    public static void openWebPage(Context context, String url, String title, int pageType) {

        Bundle extras = new Bundle();
        // An empty or null URL starts nothing, and an empty title is left out of the bundle
        // instead of being stored.
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(title)) {
                extras.putString("data://curr_web_app_title", title);
            }
            extras.putString("data://curr_web_app_url", url);
            // WebContainerFactory reads this code to choose the container, and code 0 comes from
            // the shorter overloads.
            extras.putInt("data://curr_page_type", pageType);
            ActivityHelper.startActivity(context, WebViewActivity.class, extras);
        }

    }

    public void openHobbyPage(Context context, boolean isComplete) {
        Bundle extras = new Bundle();
        extras.putString("data://curr_web_app_title", "我的兴趣");
        extras.putBoolean("data://is_hobby", isComplete);
        ActivityHelper.startActivity(context, WebViewActivity.class, extras);
    }

    public void openAboutUsPage(Context context) {
        Bundle extras = new Bundle();
        extras.putString("data://curr_web_app_title", "关于洋码头");
        extras.putBoolean("data://is_show_msg", true);
        ActivityHelper.startActivity(context, WebViewActivity.class, extras);
    }

    public void openQAPage(Context context) {

        Bundle extras = new Bundle();
        // Only this page sets the append-params extra, and it sets it to false.
        extras.putBoolean("data://curr_append_params", false);
        extras.putString("data://curr_web_app_title", "帮助与反馈");
        ActivityHelper.startActivity(context, WebViewActivity.class, extras);
    }



}
