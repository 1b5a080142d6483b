/*
 * Shared holder for one YmtSdkItem, from which the web classes read the activity, the WebView and
 * the image choice state, plus an optional logger factory.
 */
package com.tortanix.framework.web.model;

import com.tortanix.framework.log.IYLoggerFactory;

public class YmtSdkContext {
    private static YmtSdkContext _instance = null;
    /**
     * Static and created when the class loads, so every caller shares this item and getItem never
     * returns null.
     */
    private static YmtSdkItem item = new YmtSdkItem();
    public static YmtSdkContext getInstance(){
        if(_instance == null)
            _instance = new YmtSdkContext();
        return _instance;
    }
    private YmtSdkContext() {
    }
    public void init() {

    }
    private IYLoggerFactory loggerFactory = null;
    public IYLoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    public void setLoggerFactory(IYLoggerFactory loggerFactory) {
        this.loggerFactory = loggerFactory;
    }

    public YmtSdkItem getItem() {
        return item;
    }
}
