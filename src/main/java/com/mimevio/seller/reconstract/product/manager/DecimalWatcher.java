/*
 * Cuts the text after the first decimal point down to a set number of characters, either as a text
 * watcher or through the static helper.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.text.Editable;

import com.mimevio.seller.reconstract.common.SampleTextWatcher;

/**
 * 
 * @description 限制小数点位数
 */
public class DecimalWatcher extends SampleTextWatcher {

	private int count = -1;// 保留小数点位数
	
	/**
	 * @param digits 小数点位数 
	 */
	public DecimalWatcher(int digits) {
		this.count = digits;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		limitDigits(s, count);
	}

	public static void limitDigits(Editable s, int count) {
		int oldIndex = s.toString().indexOf(".");
		int newIndex = oldIndex + 1;
		if (newIndex > 0) {
			// For "12.3456" with count 2, newIndex is 3 and four characters follow it, so the text
			// from index 5 on is deleted, leaving "12.34".
			boolean overFlow = s.length() - newIndex > count;
			if (overFlow) {
				int end = newIndex + count;
				s.delete(end, s.length());
			}
		}
	}
	
	public static DecimalWatcher newWatcher(int digits) {
		return new DecimalWatcher(digits);
	}

}
