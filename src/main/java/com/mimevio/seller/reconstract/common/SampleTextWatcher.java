package com.mimevio.seller.reconstract.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，按需覆盖
 */
public class SampleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
