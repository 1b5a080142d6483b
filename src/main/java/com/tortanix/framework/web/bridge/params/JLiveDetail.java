package com.tortanix.framework.web.bridge.params;

/**
 * A page's request to open a live sale; no value of it is read.
 */
public class JLiveDetail {
}
