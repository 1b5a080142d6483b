package com.tortanix.framework.web.manager;

import android.content.Context;

/**
 * Fills WebContextItem with what the app tells its web pages (app type, channel, user agent,
 * device token); init runs once at start.
 */
public abstract class AbstractWebViewAdapter {

    protected Context context;

    public abstract void init();
}
