package com.tortanix.framework.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;

/**
 * Describes an alert (icon, title, message as text or view, up to two buttons) and shows it on
 * an activity. A button's handler gets the message holder as sender; every button closes the
 * dialog.
 */
public class DialogHolder implements IComponentHolder {

    protected ImageHolder icon;
    protected TextHolder title;
    protected IHolder message;
    protected TextHolder positiveText;
    protected IEventHandler<EventArgs> positiveHandler;
    protected TextHolder negativeText;
    protected IEventHandler<EventArgs> negativeHandler;
    protected boolean cancelable = true;
    protected Dialog dialog;

    protected DialogHolder() {
    }

    public static DialogHolder create(TextHolder title, IHolder message, TextHolder positiveText,
            IEventHandler<EventArgs> positiveHandler, TextHolder negativeText,
            IEventHandler<EventArgs> negativeHandler) {
        return create(null, title, message, positiveText, positiveHandler, negativeText, negativeHandler, true);
    }

    public static DialogHolder create(ImageHolder icon, TextHolder title, IHolder message, TextHolder positiveText,
            IEventHandler<EventArgs> positiveHandler, TextHolder negativeText,
            IEventHandler<EventArgs> negativeHandler) {
        return create(icon, title, message, positiveText, positiveHandler, negativeText, negativeHandler, true);
    }

    public static DialogHolder create(ImageHolder icon, TextHolder title, IHolder message, TextHolder positiveText,
            IEventHandler<EventArgs> positiveHandler, TextHolder negativeText,
            IEventHandler<EventArgs> negativeHandler, boolean cancelable) {
        DialogHolder holder = new DialogHolder();
        holder.set(icon, title, message, positiveText, positiveHandler, negativeText, negativeHandler, cancelable);
        return holder;
    }

    protected void set(ImageHolder icon, TextHolder title, IHolder message, TextHolder positiveText,
            IEventHandler<EventArgs> positiveHandler, TextHolder negativeText,
            IEventHandler<EventArgs> negativeHandler, boolean cancelable) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.positiveHandler = positiveHandler;
        this.negativeText = negativeText;
        this.negativeHandler = negativeHandler;
        this.cancelable = cancelable;
    }

    protected Dialog createDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (icon != null) {
            builder.setIcon(icon.getAsDrawable());
        }
        if (title != null) {
            builder.setTitle(title.getText());
        }
        if (message instanceof TextHolder) {
            builder.setMessage(((TextHolder) message).getText());
        } else if (message instanceof ViewHolder) {
            builder.setView(((ViewHolder) message).getView());
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText.getText(), clickOf(positiveHandler));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText.getText(), clickOf(negativeHandler));
        }
        builder.setCancelable(cancelable);
        return builder.create();
    }

    private DialogInterface.OnClickListener clickOf(final IEventHandler<EventArgs> handler) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (handler != null) {
                    handler.process(message, EventArgs.EMPTY);
                }
            }
        };
    }

    public void show(Activity activity) {
        cancel();
        dialog = createDialog(activity);
        dialog.show();
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
