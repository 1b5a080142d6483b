package com.tortanix.framework.ui.progress;

import com.tortanix.framework.widget.BaseDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal box with a spinner and a text, shown while work runs. The text is hidden while
 * empty; setText may be called while the dialog shows.
 */
public class LoadingDialog extends BaseDialog {

    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding / 2, 0, 0);
        textView.setVisibility(TextView.GONE);
        layout.addView(textView);

        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setText(String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.length() == 0 ? TextView.GONE : TextView.VISIBLE);
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * The title, when given, is shown as the dialog's text.
     */
    public void setTitle(String title) {
        setText(title);
    }
}
