package com.tortanix.framework.holder;

import android.app.Activity;
import android.app.Dialog;

import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.ui.progress.LoadingDialog;

/**
 * A dialog holder shown as a LoadingDialog with the message text while work runs; cancel closes
 * it. cancelable says whether the back key may close it.
 */
public class ProgressDialogHolder extends DialogHolder {

    public static ProgressDialogHolder create(ImageHolder icon, TextHolder title, TextHolder message,
            TextHolder positiveText, IEventHandler<EventArgs> positiveHandler, TextHolder negativeText,
            IEventHandler<EventArgs> negativeHandler, boolean cancelable) {
        ProgressDialogHolder holder = new ProgressDialogHolder();
        holder.set(icon, title, message, positiveText, positiveHandler, negativeText, negativeHandler, cancelable);
        return holder;
    }

    @Override
    protected Dialog createDialog(Activity activity) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        if (message instanceof TextHolder) {
            loadingDialog.setText(((TextHolder) message).getText());
        } else if (title != null) {
            loadingDialog.setText(title.getText());
        }
        loadingDialog.setCancelable(cancelable);
        return loadingDialog;
    }
}
