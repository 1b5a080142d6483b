package com.mimevio.seller.reconstract.refunds;

import android.content.Context;

import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.MimevioTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class RefundUtils {

    /**
     * 格式化 倒计时
     * 
     * @param time
     * @return
     */
    public static String formatCountDownTimer(long time) {
        // time is in milliseconds. Example: 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second,
        // giving "1天1时1分". The day part is left out when zero; hours and minutes always appear.
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        StringBuffer sb = new StringBuffer();
        sb.append(day == 0 ? "" : (day + "天"));
        sb.append(hour + "时");
        sb.append(min + "分");

        return sb.toString();
    }

    /**
     * 格式化 倒计时
     * 
     * @param time
     * @return
     */
    public static String formatCountDownTimer(String time) {
        // The milliseconds left until the parsed date are passed to the duration formatter. When no
        // date comes back, the input string is returned unchanged.
        Date date = DateUtil.formatString(time, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            return formatCountDownTimer(date.getTime() - MimevioTime.getCurrentTime());
        }

        return time;
    }

    /**
     * 格式化退单时间
     * 
     * @param time
     * @return
     */
    public static String formatRefundDate(String time) {

        // Both the current time and the refund time come from MimevioTime.
        Calendar calendarYear = new GregorianCalendar();
        calendarYear.setTimeInMillis(MimevioTime.getCurrentTime());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(MimevioTime.dateToTimeMillis(time));

        int yearOfNow = calendarYear.get(Calendar.YEAR);
        int yearOfc = calendar.get(Calendar.YEAR);
        String pattern;
        // The year is shown only when the refund falls in a different year from now. Same year
        // gives "MM.dd HH:mm"; otherwise "yyyy.MM.dd HH:mm".
        if (yearOfc == yearOfNow) {
            pattern = "MM.dd HH:mm";
        } else {
            pattern = "yyyy.MM.dd HH:mm";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern,
                Locale.CHINA);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 打开物流界面
     * @param context
     * @param orderId
     */
    public static void openLogistics(Context context, String orderId) {
        String url = MimevioEnvironment.getLogisticsUrl();
        // Every {orderId} placeholder in the logistics URL is replaced with the order id.
        url = url.replace("{orderId}", orderId);
        WebPageLoader.openWebPage(context, url, "物流信息");
    }
}
