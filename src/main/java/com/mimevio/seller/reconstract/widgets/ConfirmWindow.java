/*
 * Confirmation dialog whose whole content is one text view, inflated from a layout and holding the
 * message.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.mimevio.seller.R;

/**
 *  弹出窗口确认
 *
 */
public class ConfirmWindow extends MimevioDialog {
    private TextView content = null;

    public ConfirmWindow(Activity context) {
        this(context, 0);
    }

    @SuppressWarnings("deprecation")
    public ConfirmWindow(Context context, int windowType) {
        super(context, windowType);
        init();
    }

    private void init() {
        // The layout's root must be a TextView, since the inflated view is cast to one directly.
        content = (TextView) inflater.inflate(R.layout.confirm_window_layout, null);
        setContentView(content);
    }

    public void setText(CharSequence text) {
        // Null or empty text is ignored and the earlier message stays.
        if (!TextUtils.isEmpty(text)) {
            content.setText(text);
        }
    }

}
