package com.tortanix.framework.web.manager;

import android.webkit.WebView;

/**
 * web页面事件监听
 *
 */
public interface IPageEventListener {

    /**
     * onPageStarted事件触发
     *
     * @param favicon 页面开始加载时携带的数据
     */
    void onPageStartEvent(Object favicon);

    /**
     * onPageFinished事件触发
     */
    void onPageCompletedEvent();

    /**
     * onReceivedTitle事件触发
     *
     * @param view
     * @param title
     */
    void onReceivedTitle(WebView view, String title);

    /**
     * onProgressChanged事件触发
     *
     * @param view
     * @param newProgress
     */
    void onProgressChanged(WebView view, int newProgress);

    /**
     * onLoadResource事件触发
     *
     * @param view
     * @param url
     */
    void onLoadResource(WebView view, String url);

    /**
     * 滚动容器发生滚动时触发
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * 顶部下拉或底部上拉时触发
     *
     * @param scrollX
     * @param scrollY
     * @param clampedX
     * @param clampedY
     */
    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
}
