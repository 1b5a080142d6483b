package com.tortanix.framework.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that shows a changeable text (such as a progress message).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract void setText(String text);
}
