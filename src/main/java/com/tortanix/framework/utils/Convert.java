package com.tortanix.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lenient conversions: a null or unreadable value gives the default (0 unless one is passed).
 */
public class Convert {

    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"
    };

    public static Integer toInteger(Object value) {
        return toInteger(value, 0);
    }

    public static Integer toInteger(Object value, int defValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return defValue;
        }
        String s = value.toString().trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    public static long toLong(Object value) {
        return toLong(value, 0L);
    }

    public static long toLong(Object value, long defValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return defValue;
        }
        String s = value.toString().trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    public static Double toDouble(Object value) {
        return toDouble(value, 0d);
    }

    public static Double toDouble(Object value, double defValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == null) {
            return defValue;
        }
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * The value's text, or null for null.
     */
    public static String toString(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * Reads a date written as "yyyy-MM-dd HH:mm:ss" (or with a T, slashes, no seconds, date only),
     * or as "/Date(millis)/"; null when none fits.
     */
    public static Date toDate(String value) {
        if (value == null) {
            return null;
        }
        String s = value.trim();
        if (s.startsWith("/Date(")) {
            int end = s.indexOf(')');
            String ms = s.substring(6, end > 6 ? end : s.length());
            int sign = Math.max(ms.indexOf('+', 1), ms.indexOf('-', 1));
            return new Date(toLong(sign > 0 ? ms.substring(0, sign) : ms));
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(s);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
