/*
 * Caps an EditText's text at limitSize by deleting one character at the end of an edit that leaves
 * it too long, and forwards every callback to one optional extra TextWatcher after its own work.
 */
package com.mimevio.seller.reconstract.diary.longnotes.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextLimitWatcher implements TextWatcher {

	private CharSequence temp;
	private int textEnd;
	private TextWatcher extraTextWatcher;
	private int limitSize = -1;
	private EditText editText;

	public TextLimitWatcher(int dLimitSize, EditText editText) {
		this.setLimitSize(dLimitSize);
		this.editText = editText;
	}

	public void setLimitSize(int limitSize) {
		this.limitSize = limitSize;
	}

	public void addExtraTextWatcher(TextWatcher extraTextWatcher) {
		this.extraTextWatcher = extraTextWatcher;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		temp = s;
		if (extraTextWatcher != null)
			extraTextWatcher.beforeTextChanged(s, start, count, after);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// End offset of the inserted text; for example, start 5 and count 1 give 6.
		textEnd = start + count;
		if (extraTextWatcher != null)
			extraTextWatcher.onTextChanged(s, start, before, count);

	}

	@Override
	public void afterTextChanged(Editable s) {

		// Removes only one character, the last one inserted: textEnd 6 becomes 5, and delete(5, 6)
		// drops it.
		if(temp.length() > limitSize){
			textEnd -= 1;
			s.delete(textEnd, textEnd + 1);

		}

		if(extraTextWatcher!=null)
			extraTextWatcher.afterTextChanged(s);
	}
}
