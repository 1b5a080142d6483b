package com.tortanix.framework.web.manager;

/**
 * Fills WebContextItem with what the app tells its web pages (app type, channel, user agent,
 * device token); init runs once at start.
 */
public abstract class AbstractWebViewAdapter {
    public abstract void init();
}
