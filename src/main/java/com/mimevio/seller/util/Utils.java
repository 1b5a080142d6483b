package com.mimevio.seller.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortanix.framework.utils.SharedUtil;

import java.util.Locale;
import java.util.Map;

/**
 * 零散的界面与文字工具
 */
public class Utils {

    public static void setDrawableLeft(TextView view, int drawableId) {
        Drawable drawable = view.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * index 是否在 [0, size) 内
     */
    public static boolean rangeCheck(int size, int index) {
        return index >= 0 && index < size;
    }

    /**
     * 两位小数，如 "12.5" -> "12.50"；无法解析时原样返回
     */
    public static String formatDoubleString(String value) {
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 超过 999 显示 "999+"
     */
    public static String format999Num(int num) {
        return num > 999 ? "999+" : String.valueOf(num);
    }

    /**
     * 去掉小数部分，如 "12.5" -> "12"
     */
    public static String getNoPointTextString(String value) {
        if (!TextUtils.isEmpty(value) && value.contains(".")) {
            return value.substring(0, value.indexOf("."));
        }
        return value;
    }

    /**
     * 参数拼成 "&k1=v1&k2=v2"（值做 URL 编码），接在已有参数的地址之后
     */
    public static String appendURLParameter(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append('&').append(entry.getKey()).append('=')
                    .append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return builder.toString();
    }

    /**
     * 金额文字：货币符号与小数部分用 textSizeSp 显示，整数部分保持 view 的字号
     */
    public static void moneyFormat(Context context, TextView view, String money, int textSizeSp) {
        if (TextUtils.isEmpty(money)) {
            view.setText(money);
            return;
        }
        SpannableString text = new SpannableString(money);
        int start = 0;
        while (start < money.length() && !Character.isDigit(money.charAt(start))) {
            start++;
        }
        if (start > 0) {
            text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int dot = money.indexOf('.');
        if (dot >= 0) {
            text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), dot, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }

    /**
     * 隐藏中间部分：手机号保留前 3 后 4 位，邮箱保留首字符与域名
     */
    public static String hideMid(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int at = text.indexOf('@');
        if (at > 0) {
            return text.charAt(0) + "****" + text.substring(at);
        }
        if (text.length() > 7) {
            return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
        }
        return text;
    }

    /**
     * 按用户区分的配置文件名
     */
    public static String getSharedUserName(String userId) {
        return "user_settings_" + userId;
    }

    /**
     * 首次进入页面时盖一层引导图，点击后移除；key 记录已显示过
     */
    public static void addGuideImage(Activity activity, String key, int drawableId) {
        final SharedUtil settings = SharedUtil.newInstance(activity);
        if (settings.getBoolean(key, false)) {
            return;
        }
        settings.set(key, true);
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final ImageView guide = new ImageView(activity);
        guide.setScaleType(ImageView.ScaleType.FIT_XY);
        guide.setImageResource(drawableId);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(guide);
            }
        });
        decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
