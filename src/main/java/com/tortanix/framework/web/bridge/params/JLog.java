package com.tortanix.framework.web.bridge.params;

/**
 * A tracking event from a page, as its JSON text.
 */
public class JLog {
    public String data;
}
