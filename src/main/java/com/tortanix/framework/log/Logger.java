package com.tortanix.framework.log;

import android.util.Log;

/**
 * The framework's static log: messages go to the Android log under the global tag (or the given
 * tag or class name); debug and info lines only in debug mode.
 */
public class Logger {

    private static final String DEFAULT_TAG = "tortanix";

    private static String tag(String tag) {
        if (tag != null && tag.length() > 0) {
            return tag;
        }
        return LogSetting.logTag != null && LogSetting.logTag.length() > 0 ? LogSetting.logTag : DEFAULT_TAG;
    }

    public static void debug(String message) {
        debug(null, message);
    }

    public static void debug(String tag, String message) {
        if (LogSetting.enableLog && LogSetting.isDebug) {
            Log.d(tag(tag), String.valueOf(message));
        }
    }

    public static void info(String message) {
        if (LogSetting.enableLog && LogSetting.isDebug) {
            Log.i(tag(null), String.valueOf(message));
        }
    }

    public static void error(String message) {
        error((String) null, message);
    }

    public static void error(String tag, String message) {
        if (LogSetting.enableLog) {
            Log.e(tag(tag), String.valueOf(message));
        }
    }

    public static void error(Class<?> clazz, String message) {
        error(clazz == null ? null : clazz.getSimpleName(), message);
    }

    public static void error(Throwable e) {
        if (LogSetting.enableLog && e != null) {
            Log.e(tag(null), e.toString(), e);
        }
    }

    /**
     * Fails with message when condition does not hold.
     */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
