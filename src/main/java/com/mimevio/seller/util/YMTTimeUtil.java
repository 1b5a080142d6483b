/*
 * Keeps the offset between the device clock and the server clock so that the current server time
 * can be estimated, and converts "yyyy-MM-dd HH:mm:ss" strings to epoch milliseconds.
 */
package com.mimevio.seller.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * 
 * 
 */
public class YMTTimeUtil {
    // 设备与服务器时间差
    public static long time_delta = 0;

    public static void setServerTime(String severTime) {
        try {
            String formatStr = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat formatter = new SimpleDateFormat(formatStr,
                    Locale.getDefault());
            Date date = formatter.parse(severTime);
            // For example, if the device reads 10:00:05 when the server sends 10:00:00, time_delta
            // is 5000. getCurrentTime then subtracts 5000 ms. If parsing fails, the previous delta
            // is kept.
            time_delta = System.currentTimeMillis() - date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static long getCurrentTime() {
        // This returns the device time until setServerTime has stored a delta, because the delta
        // starts at 0.
        return System.currentTimeMillis() - time_delta;
    }
    
    /**
     * 将yyyy-MM-dd HH:mm:ss转换成long
     * @param dateStr
     * @return
     */
    public static long convertDateToMillisecond(String dateStr){
    	Date date = DateUtil.formatString(dateStr, "yyyy-MM-dd HH:mm:ss");
    	return date.getTime();
    }
}
