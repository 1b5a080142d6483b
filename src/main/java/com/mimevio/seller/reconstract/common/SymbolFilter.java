package com.mimevio.seller.reconstract.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入文字、数字和空格，其它符号被去掉
 */
public class SymbolFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                builder.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? builder.toString() : null;
    }
}
