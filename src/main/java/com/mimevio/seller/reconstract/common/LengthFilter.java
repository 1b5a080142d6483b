/*
 * Limits text input by a weighted length in which each char below 128 counts 1 and any other char
 * counts 2, so ASCII and Chinese text share one budget. filter trims inserted text to what still
 * fits beside the existing text. getLength applies the same weighting to a whole sequence so
 * callers can measure text the same way.
 */
package com.mimevio.seller.reconstract.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 避免输入英文字母、汉字不平衡造成的输入框不能显示一个字符的问题
 *
 */
public class LengthFilter implements InputFilter {


    /**
     * A weighted budget, not a char count; setMaxLength changes it for later edits made through
     * the same filter.
     */
    private int maxLength;

    public LengthFilter(int length) {
        maxLength = length;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        //获取原本输入框内的字符数
        int origininalLength = 0;
        int destIndex = 0;
        // Weighs dest without the dstart..dend range being replaced, and stops as soon as the
        // total exceeds maxLength.
        while(origininalLength <= maxLength && destIndex < dest.length()){
            char c = dest.charAt(destIndex++);
            if (destIndex > dstart && destIndex <= dend){
                continue;
            }
            if (c < 128){
                origininalLength++;
            }else{
                origininalLength+=2;
            }
        }
        // The existing text outside the replaced range already exceeds the budget, so the
        // insertion is rejected by returning an empty string.
        if(origininalLength > maxLength){
            return "";
        }else{
            int insertLength = 0;
            int sourceIndex = 0;
            // Adds source chars from index 0 until the running weight passes maxLength; the char
            // that crossed the limit has already been counted and sourceIndex moved past it.
            while(origininalLength + insertLength <= maxLength && sourceIndex < source.length()){
                char c = source.charAt(sourceIndex++);
                if(c < 128)
                    insertLength++;
                else
                    insertLength += 2;
            }

            //如果剩余空间小于加入字符串的长度
            if (origininalLength + insertLength > maxLength)
                sourceIndex--;

            // Example: maxLength 5, remaining dest weight 2, source "中文": 中 brings it to 4, 文 to
            // 6, so sourceIndex 2 drops back to 1 and only "中" is kept.
            return source.subSequence(0, sourceIndex);
        }

    }

    /**
     * Example: "a中" weighs 1 + 2 = 3; an empty sequence gives 0.
     */
    public static int getLength(CharSequence charSequence){
        int length = 0;
        int sourceIndex = 0;
        while(sourceIndex < charSequence.length()){
            char c = charSequence.charAt(sourceIndex++);
            if(c < 128)
                length++;
            else
                length += 2;
        }
        return length;
    }

}
