package com.tortanix.framework.web.bridge.params;

/**
 * The configuration a page sends; no value of it is read.
 */
public class JConfig {
}
