package com.mimevio.seller.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具（在框架 DateUtil 之上），默认格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtil extends com.tortanix.framework.utils.DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按 pattern 解析，失败时返回 null
     */
    public static Date formatString(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析调用方给出的形式：yyyy-MM-dd HH:mm:ss、yyyy年M月d日 HH:mm:ss（优惠券表单）或 yyyy-M-d（日期选择），失败时返回 null
     */
    public static Date toDate(String date) {
        Date d = formatString(date, DEFAULT_PATTERN);
        if (d == null) {
            d = formatString(date, "yyyy年M月d日 HH:mm:ss");
        }
        return d != null ? d : formatString(date, "yyyy-M-d");
    }

    public static String dateToString(Date date) {
        return date == null ? "" : new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间转为 pattern 格式，无法解析时原样返回
     */
    public static String formatDate(String date, String pattern) {
        Date d = toDate(date);
        return d == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), DEFAULT_PATTERN);
    }

    /**
     * 明天的日期，yyyy年M月d日（优惠券表单的日期形式）
     */
    public static String nextDawn() {
        return new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(toNextDawn());
    }

    /**
     * 明天零点
     */
    public static Date toNextDawn() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * date 是否不晚于当前时间之后的 days 天
     */
    public static boolean isInCurrentTime(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return !date.after(calendar.getTime());
    }
}
