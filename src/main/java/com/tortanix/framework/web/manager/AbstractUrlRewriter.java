/*
 * Decides how a navigation url is handled, and by default always answers Open.
 * BaseWebViewClientWrapper maps Open to returning true without loading, Self to loading the url in
 * the same view, and Nothing to letting the WebView load it.
 */
package com.tortanix.framework.web.manager;

/**
 * 重写Url接口
 */
public abstract class AbstractUrlRewriter {

    protected BaseWebViewManager wvManager = null;

    public AbstractUrlRewriter(BaseWebViewManager wm) {
        this.wvManager = wm;
    }

    /**
     * 重写url筛选接口
     *
     * @param url url地址
     * @return 加载方式
     */
    public LoadingStatus shouldInterceptUrl(String url) throws Exception {
        return LoadingStatus.Open;
    }

    public enum LoadingStatus {
        Open,
        Self,
        Nothing
    }
}
