/*
 * Parses strings into numbers and booleans, returning 0 or false instead of throwing, and builds
 * HTML price labels that Html.fromHtml turns into Spanned text. The price methods split the price
 * string at the dot, show the integer part after a small ￥ sign and pad the fraction to at least
 * two digits. The double overloads convert the price with String.valueOf, and the overload without
 * a colour uses #cc3333.
 */
package com.mimevio.seller.reconstract.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.math.BigDecimal;

public class ConvertUtil {
    /**
     * Keeps only the part before the first dot and truncates: "12.9" gives 12 and "-3.5" gives -3.
     * Null, ".5" or non-numeric text fall back to 0 through the catch.
     */
    public static int convertStrinToInt(String stringOri) {
        int num = 0;
        try {
            num = Integer.parseInt(stringOri.split("\\.")[0]);
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }

    public static double convertStrinToDouble(String stringOri) {
        double num = 0;
        // Null or empty input returns 0 without parsing.
        if (!TextUtils.isEmpty(stringOri)) {
            try {
                num = Double.parseDouble(stringOri);
            } catch (Exception e) {
                num = 0;
            }
        }
        return num;
    }

    public static boolean convertStrinToBoolean(String stringOri) {
        boolean b = false;
        try {
            // Boolean.valueOf is true only for "true" in any letter case; null and any other text
            // give false.
            b = Boolean.valueOf(stringOri);
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    // 价格修饰成HTML格式，适用名称的修饰
    public static String convertPriceHtmlStyleStr(String priceOri, String textColor) {
        // Example: "12.5" gives integer 12 and fraction "5", padded to "50"; "12.345" is cut to
        // "34"; "12" keeps "00". A null price throws NullPointerException.
        String[] priceStr = priceOri.split("\\.");
        String floatPriceStr = "00";
        if (priceStr.length >= 2) {
            floatPriceStr = priceStr[1];
        }
        if (floatPriceStr.length() >= 2) {
            floatPriceStr = floatPriceStr.substring(0, 2);
        } else {
            floatPriceStr = floatPriceStr + "0";
        }
        String htmlStr = "<font color=\"" + textColor + "\"" + "face=\"verdana\"><small>￥</small>"
                + priceStr[0] + "<small>." + floatPriceStr + "</small></font>";

        return htmlStr;
    }

    public static String convertPriceHtmlStyleStr(String priceOri, int textColorResouceId) {
        String[] priceStr = priceOri.split("\\.");
        String floatPriceStr = "00";
        if (priceStr.length >= 2) {
            floatPriceStr = priceStr[1];
        }
        // Unlike the String-colour variant, the fraction is only padded and never cut, so "12.345"
        // keeps "345"; the integer part is also wrapped in <big>.
        if (floatPriceStr.length() < 2) {
            floatPriceStr = floatPriceStr + "0";
        }
        String htmlStr = "<font color=\"" + textColorResouceId + "\""
                + "face=\"verdana\"><small>￥</small><big>" + priceStr[0] + "</big><small>."
                + floatPriceStr + "</small></font>";

        return htmlStr;
    }

    public static Spanned convertPriceHtmlStyle(String priceOri, String textColor) {
        Spanned convertStr = Html.fromHtml(convertPriceHtmlStyleStr(priceOri, textColor));
        return convertStr;
    }

    public static Spanned convertPriceHtmlStyle(String priceOri, int textColorResouceId) {
        return Html.fromHtml(convertPriceHtmlStyleStr(priceOri, textColorResouceId));
    }

    public static Spanned convertOriginalPriceHtmlStyle(String priceOri, String textColor) {
        String[] priceStr = priceOri.split("\\.");
        String floatPriceStr = "00";
        if (priceStr.length >= 2) {
            floatPriceStr = priceStr[1];
        }
        if (floatPriceStr.length() < 2) {
            floatPriceStr = floatPriceStr + "0";
        }
        // Same split and padding as the int-colour variant, with "原价" in front.
        Spanned convertStr = Html.fromHtml("<font color=\"" + textColor + "\"" + "face=\"verdana\">"
                + "原价<small>￥</small>" + priceStr[0] + "<small>." + floatPriceStr + "</small></font>");
        return convertStr;
    }

    // 价格修饰成HTML格式，带字体样式
    public static Spanned convertPriceHtmlStyle(String priceOri) {
        return convertPriceHtmlStyle(priceOri, "#cc3333");
    }

    public static Spanned convertPriceHtmlStyle(double priceOri) {
        return convertPriceHtmlStyle(String.valueOf(priceOri));
    }

    public static Spanned convertPriceHtmlStyle(double priceOri, int textColorResouceId) {
        return convertPriceHtmlStyle(String.valueOf(priceOri), textColorResouceId);
    }

    public static double convertToKeepTwoDecimalPlaces(double pNumber) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds half up to 2.68 instead
        // of following the binary value just below 2.675.
        BigDecimal b = BigDecimal.valueOf(pNumber);
        pNumber = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return pNumber;
    }
}
