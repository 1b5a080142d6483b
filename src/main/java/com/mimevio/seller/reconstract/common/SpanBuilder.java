package com.mimevio.seller.reconstract.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 拼接带样式的文字
 */
public class SpanBuilder extends SpannableStringBuilder {

    public static SpanBuilder New() {
        return new SpanBuilder();
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * 追加 text，并对它应用 span
     */
    public SpanBuilder append(CharSequence text, Object span) {
        int start = length();
        super.append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
