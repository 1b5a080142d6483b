/*
 * Lazily created process-wide holder for the application Context, a SharedUtil settings object and
 * whichever context was last registered as the current activity. Call init once before use: until
 * then getContext and getSettings return null, and AppUtil and HttpCacheDefine are left without a
 * context.
 */
package com.tortanix.framework.web;

import android.content.Context;

import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.web.cache.model.HttpCacheDefine;

public class AppContext {

    private static AppContext _instance = null;
    private Context context;
    private SharedUtil defaultSettings;

    private Context currentActitiy = null;



    private AppContext() {}
    /**
     * Synchronized so two threads racing on first access cannot build two instances.
     */
    public static synchronized AppContext getInstance() {
        if(_instance == null)
            _instance = new AppContext();
        return _instance;
    }

    public void init(Context c) {
        context = c;
        // The settings object is rebuilt on each init call, replacing any earlier one.
        defaultSettings = SharedUtil.newInstance(c);
        AppUtil.init(c);
        HttpCacheDefine.getInstance().setContext(c);
    }

    public Context getContext() { return context; }


    public void setCurrentActitiy(Context currentActitiy) {
        this.currentActitiy = currentActitiy;
    }

    public Context getCurrentActitiy() {
        return currentActitiy;
    }

    public SharedUtil getSettings() {
        return defaultSettings;
    }


}
