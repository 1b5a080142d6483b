package com.tortanix.framework.log;

/**
 * Short-named debug log for the web cache and DNS code.
 */
public class Loggers {
    public static void d(String tag, String message) {
        Logger.debug(tag, message);
    }
}
