package com.mimevio.seller.reconstract.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 限制输入长度：超过 maxLength 的部分被删掉
 */
public class MagicTextLengthWatcher implements TextWatcher {

    private final int maxLength;

    public MagicTextLengthWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
        }
    }
}
