// Stand-in for momock's HoloDialogFragment: a dialog fragment with a message view and negative/positive buttons, built by a builder.
package com.momock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;

/**
 * A button's listener gets the dialog's content view (which holds the message view), then the
 * dialog closes.
 */
public class HoloDialogFragment extends DialogFragment {

    private Builder builder;

    public static Builder createBuilder(FragmentActivity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        final FragmentActivity activity;
        ViewHolder message;
        TextHolder negativeText;
        View.OnClickListener negativeListener;
        TextHolder positiveText;
        View.OnClickListener positiveListener;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setMessage(ViewHolder message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(TextHolder text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(TextHolder text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public HoloDialogFragment show() {
            HoloDialogFragment f = new HoloDialogFragment();
            f.builder = this;
            f.show(activity.getSupportFragmentManager(), HoloDialogFragment.class.getSimpleName());
            return f;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        if (builder == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return dialog;
        }
        Context context = getActivity();
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.message != null) {
            View v = builder.message.getView();
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            content.addView(v);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.negativeText != null) {
            buttons.addView(button(context, content, builder.negativeText, builder.negativeListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(context, content, builder.positiveText, builder.positiveListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(buttons);
        dialog.setContentView(content);
        return dialog;
    }

    private Button button(Context context, final View content, TextHolder text, final View.OnClickListener listener) {
        Button b = new Button(context);
        b.setText(text.getText());
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(content);
                }
                dismiss();
            }
        });
        return b;
    }
}
