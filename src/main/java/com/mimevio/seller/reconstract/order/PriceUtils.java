package com.mimevio.seller.reconstract.order;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * Price text: the whole-number part is drawn at the given size, the currency sign and the
 * decimals keep the label's own size.
 */
public class PriceUtils {

	/**
	 * "￥12.50" with size 20px draws "12" at 20px.
	 */
	public static void formatPriceSpannable(int textSize, String price, TextView priceLable) {
		if (price == null) {
			price = "";
		}
		int start = 0;
		while (start < price.length() && !Character.isDigit(price.charAt(start))) {
			start++;
		}
		int end = price.indexOf('.', start);
		if (end < 0) {
			end = price.length();
		}
		SpannableString span = new SpannableString(price);
		if (end > start) {
			span.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		priceLable.setText(span);
	}
}
