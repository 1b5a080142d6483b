package com.tortanix.framework.log;

/**
 * Sends tracking events coming from web pages; set on YmtSdkContext by the app.
 */
public interface IYLoggerFactory {
    void sendWebEvent(String jsonEvent);
}
