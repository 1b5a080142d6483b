/*
 * EditText that caps input by a weighted count in which each char below 128 counts 1 and any other
 * char counts 2. The cap and whether weighting applies come from XML attributes, and weighting is
 * on by default. When it is on, an input filter trims each insertion to what still fits.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mimevio.seller.R;

/**
 *  按中英文区分字符长度的限长输入框
 *
 */
public class LimitLengthText extends EditText {

    /**
     * Weighted cap; the default of Integer.MAX_VALUE leaves input effectively unlimited.
     */
    private int maxLength = Integer.MAX_VALUE;

    private boolean isDistinguishChineseEnglish = true;

    public LimitLengthText(Context context) {
        this(context, null);
    }

    public LimitLengthText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public LimitLengthText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LimitLengthText, defStyle, 0);
        isDistinguishChineseEnglish = a.getBoolean(R.styleable.LimitLengthText_isDistinguishChineseEnglish, true);// 是否区分中英文，默认区分
        maxLength = a.getInt(R.styleable.LimitLengthText_limitMaxLength, Integer.MAX_VALUE);
        a.recycle();
        if (isDistinguishChineseEnglish) {
            // setFilters replaces every filter already on the view, including one set by
            // android:maxLength.
            setFilters(new InputFilter[]{filter});
        }
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Applies from the next edit on; text already present is not trimmed.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    InputFilter filter = new InputFilter() {
        // Spanned dest输入之前的内容
        // start:即将输入的内容的起始位置
        // end:即将输入的内容的结束位置
        // start 和end都是指输入之后
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int dindex = 0;
            int count = 0;

            // Counts the whole existing text, including any range dstart..dend being replaced, and
            // stops early once over the cap.
            while (count <= maxLength && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }
            // The existing text alone is over the cap, so the whole insertion is rejected.
            if (count > maxLength) {
                return "";
            }

            int sindex = 0;
            while (count <= maxLength && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            // Example: with maxLength 5, dest "abc" counts 3. For source "中d", 中 brings the count
            // to 5 and d to 6, so the loop stops with sindex 2, which steps back to 1 and gives
            // "中". Only the last char read can overshoot, because the loop stops as soon as the
            // count passes the cap.
            if (count > maxLength) {
                sindex--;
            }

            return source.subSequence(0, sindex);

        }

    };
}
