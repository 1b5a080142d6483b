/*
 * Date helpers for coupon validity ranges, all in the GMT+8 zone. checkDate checks a newly picked
 * start or end date against today and against the other bound, shows a toast and returns false on
 * the first rule that fails. getBeijinCalendar and buildCalendar produce the midnight calendars it
 * compares, and formatDate renders a calendar in the same zone. getSelectItem picks the first
 * coupon model flagged as currently set.
 */
package com.mimevio.seller.reconstract.coupons.manager;

import com.mimevio.seller.R;
import com.mimevio.seller.ui.setting.model.ShopSettingEntity;
import com.mimevio.seller.util.GlobalUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * 优惠券Util 类
 */
public class CouponUtils {

    /**
     * The view id decides which bound `result` replaces: start_date_view makes it the new start,
     * and any other id makes it the new end. A null bound skips its checks, so a lone picked date
     * is only compared with today. The rules run in order: start before today, end before today,
     * start after end, then span.
     */
    public static boolean checkDate(Calendar result, Calendar startDate, Calendar endDate, int id) {
        Calendar today = getBeijinCalendar();
        Calendar start = null;
        Calendar end = null;
        if (id == R.id.start_date_view) {
            start = result;
            end = endDate;
        } else {
            end = result;
            start = startDate;
        }
        if (start != null && start.before(today)) {
            GlobalUtil.shortToast("开始时间不能早于今天（以北京时间为准）");
            return false;
        } else if (end != null && end.before(today)) {
            GlobalUtil.shortToast("结束时间不能早于今天（以北京时间为准）");
            return false;
        } else if (start != null && end != null) {
            if (start.after(end)) {
                GlobalUtil.shortToast("结束时间不能早于开始时间（以北京时间为准）");
                return false;
            }
            long sub = end.getTimeInMillis() - start.getTimeInMillis();
            // Integer division drops partial days. Start 1 Mar 00:00 to end 31 Mar 00:00 gives 30
            // and passes, while 1 Mar to 1 Apr gives 31 and fails.
            long day = sub / (24 * 60 * 60 * 1000);

            if (day > 30) {
                GlobalUtil.shortToast("时间最大间隔不能超过30天");
                return false;
            }
        }
        return true;
    }

    /**
     * Today at 00:00:00.000 in GMT+8, so a date picked for today is not "before today" in
     * checkDate.
     */
    public static Calendar getBeijinCalendar() {
        Calendar result = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    /**
     * Mutates and returns the given calendar, or creates a GMT+8 one when it is null. The month is
     * 0-based, as Calendar.set expects. Milliseconds are zeroed separately because set(y, m, d, h,
     * min, s) leaves them unchanged.
     */
    public static Calendar buildCalendar(Calendar result, int year, int month, int dayOfMonth) {
        if (result == null) {
            result = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
        result.set(year, month, dayOfMonth, 0, 0, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    public static String formatDate(Calendar calendar, String pattern) {
        String time
            = null;
        try {
            // A malformed pattern throws here, and the method then returns Calendar.toString
            // instead of a formatted date.
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            df.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            time = df.format(calendar.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
            time = calendar.toString();
        }
        return time;
    }

    /**
     * Returns the first item whose IsCurrentSet is true, or null when no item is flagged or the
     * list is empty.
     */
    public static ShopSettingEntity.CouponModel getSelectItem(List<ShopSettingEntity.CouponModel> datas) {
        ShopSettingEntity.CouponModel result = null;
        Iterator<ShopSettingEntity.CouponModel> iterator = datas.iterator();
        while (iterator.hasNext()) {
            ShopSettingEntity.CouponModel item = iterator.next();
            if (item.IsCurrentSet) {
                result = item;
                break;
            }
        }
        return result;
    }
}
