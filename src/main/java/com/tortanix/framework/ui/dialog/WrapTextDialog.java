package com.tortanix.framework.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message with up to two buttons, set up by chained calls. A button runs its listener and then
 * closes the dialog.
 */
public class WrapTextDialog {

    private final Context context;
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private boolean cancelable = true;

    public WrapTextDialog(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public WrapTextDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public WrapTextDialog setPositiveButton(String text, final View.OnClickListener listener) {
        builder.setPositiveButton(text, clickOf(listener));
        return this;
    }

    public WrapTextDialog setNegativeButton(String text, final View.OnClickListener listener) {
        builder.setNegativeButton(text, clickOf(listener));
        return this;
    }

    private static DialogInterface.OnClickListener clickOf(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(null);
                }
                d.dismiss();
            }
        };
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public WrapTextDialog show() {
        builder.setCancelable(cancelable);
        dialog = builder.create();
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
