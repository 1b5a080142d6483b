package com.tortanix.framework.utils;

import java.text.DecimalFormat;

/**
 * Text checks and number-from-text helpers.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyOrWhitespace(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static int getInt(String s, int defValue) {
        return Convert.toInteger(s, defValue);
    }

    /**
     * True for "true" (any case) and "1".
     */
    public static boolean getBoolean(String s) {
        return s != null && ("1".equals(s.trim()) || Boolean.parseBoolean(s.trim()));
    }

    /**
     * The number with two decimals, e.g. 12.5 shows "12.50".
     */
    public static String showDouble(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
