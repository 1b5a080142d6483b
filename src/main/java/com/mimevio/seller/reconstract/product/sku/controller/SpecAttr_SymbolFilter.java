/*
 * Input filter that deletes every character found in the constructor's symbol string from text as
 * it is typed or pasted; a null or empty string, or the text "null", leaves nothing to delete.
 */
package com.mimevio.seller.reconstract.product.sku.controller;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 功能描述：屏蔽规格属性中的指定符号
 */
public class SpecAttr_SymbolFilter implements InputFilter {
    private String symbol = "";
    private String replacement = "";

    public SpecAttr_SymbolFilter(String temp) {
        if (!TextUtils.isEmpty(temp) && !temp.equals("null")) {
            symbol = temp;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newStr = String.valueOf(source);
        for (char item : symbol.toCharArray()) {
            // Example: symbols "+," turn "a+b,c" into "abc".
            newStr = newStr.replace(String.valueOf(item), replacement);
        }
        return newStr;
    }
}
