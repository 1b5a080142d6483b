package com.tortanix.framework.web.bridge.params;

/**
 * A page's system request: the number to call.
 */
public class JSystem {
    public String phoneNumber;
}
