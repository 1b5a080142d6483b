/*
 * Dialog holding one length-limited text field, with builder-style setters that set up the field
 * and return the window for chaining. Submit stores the text as the dialog's data and tells the
 * click listener with the confirm type. It then dismisses the dialog and clears both field and
 * data.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;

public class InputWindow extends MimevioDialog {

    @InjectView(R.id.input_text)
    LimitLengthText inputText;

    public InputWindow(Activity context) {
        super(context, 0);
        init();
    }

    private void init() {
        View content = inflater.inflate(R.layout.input_window_layout, null);
        ButterKnife.inject(this, content);
        setContentView(content);
    }

    @Override
    public void submit(View v) {
        // mData is set before the listener runs and cleared after dismissal, so the text is there
        // only during the callback.
        mData = inputText.getText().toString();
        if (onClickListener != null) {
            onClickListener.onClick(onClickView, ClickType.CONFIRM);
        }
        mDialog.dismiss();
        // Clearing after dismissal means that reopening the same window shows an empty field.
        defaultValue();
    }

    public InputWindow setInputText(String text) {
        if (text == null) return this;
        inputText.setText(text);
        // Puts the cursor after the last character of the new text.
        inputText.setSelection(inputText.getText().toString().length());
        return this;
    }

    public InputWindow setInputType(int inputType) {
        inputText.setInputType(inputType);
        return this;
    }

    public InputWindow setMaxLength(int maxlength) {
        // Negative values are ignored and 0 is accepted. The new count matters only if the field's
        // weighted filter was installed.
        if (maxlength >= 0) {
            inputText.setMaxLength(maxlength);
        }
        return this;
    }

    public InputWindow setLines(int minLines, int maxLines) {
        inputText.setMinLines(minLines);
        inputText.setMaxLines(maxLines);
        return this;
    }

    public InputWindow setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            inputText.setHint(hint);
        }
        return this;
    }

    private void defaultValue() {
        inputText.setText("");
        mData = null;
    }

    /**
     * Unlike setHint, only null is skipped, so an empty string clears the hint.
     */
    public InputWindow setHintText(String text) {
        if (text != null) {
            inputText.setHint(text);
        }
        return this;
    }
}
