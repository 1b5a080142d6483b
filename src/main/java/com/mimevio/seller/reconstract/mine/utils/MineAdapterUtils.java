/*
 * Shared static helpers for the personal center list adapters: a diary date label, a delayed
 * scroll to the top, one-decimal score rounding and a mapping from a seller level id to its tag
 * text. None of them keeps state.
 */
package com.mimevio.seller.reconstract.mine.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.Convert;
import com.tortanix.framework.utils.DateUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 个人中心模块adapter 的公共controller
 */
public class MineAdapterUtils {

    /**
     * 设置日记的日期
     */
    public static void setDiaryTime(TextView month, TextView day, String time) {

        // The date in time is compared with today's. On a match the month is hidden
        // and 今天 is shown; otherwise day and month show, e.g. "5" and "3月".
        int dayDiff = Convert.toInteger(DateUtil.format(time, "yyyyMMdd")) - Convert.toInteger(DateUtil.format(MimevioTime.getCurrentTime(), "yyyyMMdd"));
        // The yyyyMMdd strings are compared as integers, so only the same calendar day gives 0.
        // Any other difference, past or future, takes the else branch.
        if (dayDiff == 0) {
            month.setVisibility(View.GONE);
            day.setText("今天");
        } else {
            month.setVisibility(View.VISIBLE);
            day.setText(DateUtil.format(time, "dd"));
            month.setText(DateUtil.format(time, "M") + "月");
        }
    }

    /**
     * 页面返回到头部
     */

    public static void scrollToTop(final ScrollView scrollView) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The one-second delay runs fullScroll after pending layout work.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 1000);
    }

    /**
     * 处理评分为0的情况
     */

    public static float formatScore(double value) {
        float score = 0;
        if (!TextUtils.isEmpty("" + value)) {
            // Locale.US forces '.' as the decimal separator so that Float.parseFloat can read the
            // text back. For example, 4.26 formats to "4.3" and becomes 4.3f.
            DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            score = Float.parseFloat(decimalFormat.format(value));
        }
        return score;
    }

    /**
     * 设置买手的等级
     */

    public static String sellerLevel(int levelId) {

        // Ids 0 to 4 map to tags, with 0 giving an empty string. Any other id leaves this null,
        // and null is returned.
        String levelColor = null;
        switch (levelId) {
            //新买手
            case 0:
                levelColor = "";
                break;
            case 1:
                levelColor = "TOP";
                break;
            case 2:
                levelColor = "PRO";
                break;
            case 3:
                levelColor = "SEMI-PRO";
                break;
            case 4:
                //黄牌
                levelColor = "WARNING-LIST";
                break;
        }
        return levelColor;
    }

}
