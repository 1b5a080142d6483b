package com.tortanix.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for display.
 */
public class DateUtil {

    /**
     * Formats a date text (as Convert.toDate reads it) with pattern; an unreadable date gives "".
     */
    public static String format(String date, String pattern) {
        Date d = Convert.toDate(date);
        return d == null ? "" : format(d, pattern);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
