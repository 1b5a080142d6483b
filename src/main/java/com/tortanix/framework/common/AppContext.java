/*
 * Process-wide holder, created lazily under a lock, for the application context, a current
 * activity context and a SharedUtil settings store. init must run first. Until then getContext and
 * getSettings return null. init also passes the context to AppUtil, HttpCacheDefine and
 * VolleyHttpUtil, whose paths and requests depend on it.
 */
package com.tortanix.framework.common;

import android.content.Context;

import com.tortanix.framework.http.VolleyHttpUtil;
import com.tortanix.framework.http.model.HttpCacheDefine;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.SharedUtil;

/**
 * @description：AppContext共享上下文
 */
public class AppContext {
    private static AppContext _instance = null;

    private Context context;

    private Context currentActitiy;

    private SharedUtil defaultSettings;

    private AppContext(){

    }

    public static synchronized AppContext getInstance() {
        if (_instance == null)
            _instance = new AppContext();

        return _instance;
    }

    /**
     * 初始化
     *
     * @param c
     */
    public void init(Context c) {
        context = c;

        defaultSettings = SharedUtil.newInstance(c);

        AppUtil.init(c);
        HttpCacheDefine.getInstance().setContext(c);
        VolleyHttpUtil.getInstance().setContext(c);
    }

    public Context getContext() {
        return context;
    }

    public void setCurrentActitiy(Context c) {
        // Nothing here clears this value; each call replaces it, so it holds the last context set.
        currentActitiy = c;
    }

    public Context getCurrentActitiy() {
        return currentActitiy;
    }

    public SharedUtil getSettings() {
        return defaultSettings;
    }
}
