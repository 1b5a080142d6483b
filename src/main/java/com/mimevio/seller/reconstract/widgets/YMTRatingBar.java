package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分：setStar 显示星数；可点击时点第 n 颗星即评 n 分并回调
 */
public class YMTRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(int RatingCount);
    }

    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener listener;

    public YMTRatingBar(Context context) {
        this(context, null);
    }

    public YMTRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(false);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.star_off);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        setStar(rating);
                        if (listener != null) {
                            listener.onRatingChange(rating);
                        }
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 显示的星数（四舍五入到整数颗）
     */
    public void setStar(float star) {
        int count = Math.round(star);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? android.R.drawable.star_on
                    : android.R.drawable.star_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
