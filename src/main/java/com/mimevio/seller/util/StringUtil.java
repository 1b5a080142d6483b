package com.mimevio.seller.util;

import android.text.TextUtils;

import com.mimevio.seller.MimevioApplication;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Locale;

/**
 * 字符串与金额格式（在框架 StringUtil 之上）
 */
public class StringUtil extends com.tortanix.framework.utils.StringUtil {

    /**
     * null、空串或只有空白
     */
    public static boolean checkIsEmpty(String str) {
        return isEmptyOrWhitespace(str);
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 去掉首尾空白，null 返回空串
     */
    public static String strip(String str) {
        return str == null ? "" : str.trim();
    }

    public static String makeSafe(String str) {
        return str == null ? "" : str;
    }

    public static String join(Iterable<?> items, String separator) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            Iterator<?> iterator = items.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next());
                if (iterator.hasNext()) {
                    builder.append(separator);
                }
            }
        }
        return builder.toString();
    }

    public static String getString(int resId, Object... args) {
        return MimevioApplication.instance().getString(resId, args);
    }

    /**
     * 字符长度：汉字等非 ASCII 字符算 2 个，其它算 1 个
     */
    public static int getCharLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            length += str.charAt(i) > 0x7F ? 2 : 1;
        }
        return length;
    }

    public static String addColorHTML(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static String addRedHTML(String text) {
        return addColorHTML(text, "#BE1E27");
    }

    /**
     * 两位小数，如 12.5 -> "12.50"
     */
    public static String formatMoney(double money) {
        return String.format(Locale.US, "%.2f", money);
    }

    public static String formatMoney(String money) {
        return formatMoney(toDouble(money));
    }

    /**
     * 去掉小数末尾的 0，如 12.50 -> "12.5"、12.00 -> "12"
     */
    public static String priceDoubleNoDot(double price) {
        String text = new BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString();
        return text;
    }

    /**
     * 取整数部分，如 12.8 -> 12
     */
    public static int formartMoneyToInt(double money) {
        return (int) money;
    }

    /**
     * "￥12.50" 这样的金额文字：小数部分补足两位
     */
    public static String formatDobleMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return money;
        }
        int start = 0;
        while (start < money.length() && !Character.isDigit(money.charAt(start)) && money.charAt(start) != '-') {
            start++;
        }
        String prefix = money.substring(0, start);
        return prefix + formatMoney(toDouble(money.substring(start)));
    }

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
