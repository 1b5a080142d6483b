/*
 * Keeps a "count/limit" label in sync with an edited text field, counting trimmed characters. When
 * the count exceeds the limit, only the count digits are shown in red.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

/*
 * 文字输入字数统计，超出限制时数字标红
 */
public class InputCalculator implements TextWatcher {
    private TextView tvNumCalculator;

    private int color;
    private int limit;

    public InputCalculator(TextView tv, int limit) {
        this.tvNumCalculator = tv;
        this.limit = limit;
        // Shows "0/limit" before any text is typed.
        tv.setText("0/" + limit);
        color = Color.parseColor("#cc3333");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            s = "";
        }
        // Leading and trailing spaces are not counted: "  ab " counts as 2.
        int len = s.toString().trim().length();
        // The limit is joined into the format string itself, so a count of 12 with limit 10 gives
        // "12/10".
        String numTxt = String.format(Locale.CHINA, "%s/" + limit, len);
        if (len > limit) {
            String numStr = String.valueOf(len);
            SpannableString spannable = SpannableString.valueOf(numTxt);
            // The span covers only the count's digits, so in "12/10" only "12" turns red.
            spannable.setSpan(new ForegroundColorSpan(color), 0, numStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNumCalculator.setText(spannable);
        } else {
            tvNumCalculator.setText(numTxt);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
