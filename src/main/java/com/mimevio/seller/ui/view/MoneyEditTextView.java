/*
 * An EditText for whole-number amounts: its keys give digits only, and a watcher strips leading
 * zeros, clears a lone zero and caches the cleaned text in moneyEditText. getStringValueForUpdate
 * and getNoPointTextString read the live text, while the other getters read the cached copy and
 * turn it into a string without a prefix character or a double.
 */
package com.mimevio.seller.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mimevio.seller.util.Utils;
import com.tortanix.framework.log.Logger;

public class MoneyEditTextView extends EditText {

    /**
     * Last text seen by the watcher; it starts empty and is never null.
     */
    private String moneyEditText = "";

	public MoneyEditTextView(Context context) {
		super(context);
        initViews();
        initInputTypeAndKeyListener();
	}

	public MoneyEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
        initViews();
        initInputTypeAndKeyListener();
	}

	private void initViews() {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			  if (!TextUtils.isEmpty(s.toString())) {
	                Logger.debug(s.toString());
	                // Example: typing 5 after 0 gives "05"; deleting the 0 re-enters this watcher
	                // with "5", which is then cached, and "007" takes two passes to reach "7".
	                if (s.toString().length() >= 2 && s.toString().charAt(0) == '0') {
	                    // Strip the leading zero; the edit triggers this watcher again
	                    s.delete(0, 1);
	                    return;
	                }
	            }
	            // A lone "0" is cleared, so the field never holds just zero; clear re-enters the
	            // watcher with an empty string, which is what gets cached.
	            if (s.toString().equals("0")) {
	                s.clear();
	            }
                moneyEditText = s.toString();
			}
		});
	}

    private void initInputTypeAndKeyListener() {
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Keys produce only digits, but the getters below still handle a "." if the text contains
        // one.
        this.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    /**
     * @return 如果没输入内容，返回0.00
     */
    public String getStringValueForUpdate() {
        String tempString = getText().toString();
        if (tempString.equals("")) {
            tempString = "0.00";
        } else if (tempString.contains(".")) {
            // Text with a point goes through Utils.formatDoubleString; plain digits such as "25"
            // are returned unchanged.
            tempString = Utils.formatDoubleString(tempString);
        }
        return tempString;
    }

    /**
     * 如果没输入内容返回空字符串
     */
    public String getNoPointTextString() {
        String tempString = "";
        tempString = getText().toString();
        if (!tempString.equals("")) {
            if (tempString.contains(".")) {
                // Everything from the first point on is dropped, so "12.50" gives "12"; empty text
                // stays empty.
                tempString = tempString.substring(0, tempString.indexOf("."));
            }
        }
        return tempString;
    }

    public String getMoneyEditText() {
        return moneyEditText.toString();
    }

    public String getNoSymbolMoneyEditText(){
        String temp = "";
        if (!TextUtils.isEmpty(moneyEditText)) {
            if (moneyEditText.startsWith("\uffe5")) {
                temp = moneyEditText.replaceAll("\uffe5", "");
            } else {
                temp = moneyEditText;
            }
        }
        return temp;
    }

    public String getStringEditText() {
        String temp = "";
        if (!TextUtils.isEmpty(moneyEditText)) {
            temp = moneyEditText;
        }
        return temp;
    }

    public double getTextDouble(){
        double price = 0;
        if (!TextUtils.isEmpty(moneyEditText)){
            // Parses the cached text, so "250" gives 250.0; empty text leaves the default of 0.
            price = Double.valueOf(moneyEditText);
        }

        return price;
    }
}
