package com.mimevio.seller.reconstract.msg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 未读数角标：setCount 显示数字（超过 99 显示 99+），showPoint 只显示红点
 */
public class CountView extends TextView {

    private GradientDrawable background;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        background.setCornerRadius(dp(8));
        setBackgroundDrawable(background);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }

    /**
     * count 不大于 0 时隐藏
     */
    public void setCount(int count) {
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setText(count > 99 ? "99+" : String.valueOf(count));
        int height = dp(16);
        setMaxWidth(Integer.MAX_VALUE);
        setMaxHeight(Integer.MAX_VALUE);
        setMinWidth(height);
        setMinHeight(height);
        setPadding(dp(4), 0, dp(4), 0);
        setVisibility(View.VISIBLE);
    }

    public void showPoint() {
        setText("");
        int size = dp(8);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(0, 0, 0, 0);
        setWidth(size);
        setHeight(size);
        setVisibility(View.VISIBLE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
