package com.mimevio.seller.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间：记录服务器与本机的时差，getCurrentTime 返回按服务器校准的当前时间
 */
public class MimevioTime {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static long sOffset = 0;

    /**
     * @param serverTime 服务器时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static void buildServerTime(String serverTime) {
        long time = dateToTimeMillis(serverTime);
        if (time > 0) {
            sOffset = time - System.currentTimeMillis();
        }
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis() + sOffset;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒，无法解析时返回 0
     */
    public static long dateToTimeMillis(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为 pattern 格式，无法解析时原样返回
     */
    public static String formatDate(String date, String pattern) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
    }

    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(date.replace('T', ' '));
        } catch (Exception e) {
            return null;
        }
    }
}
