package com.tortanix.framework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert box of title, content and one or two buttons whose views the caller styles and wires
 * (getTitle, getContent, getPositive, getNegative). Buttons do nothing until given a listener.
 */
public class YmtAlertDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView positive;
    private final TextView negative;

    /**
     * @param message      the content text
     * @param showNegative whether the second (negative) button shows
     * @param showTitle    whether the title shows
     * @param titleText    the title text, or null
     */
    public YmtAlertDialog(Context context, String message, boolean showNegative, boolean showTitle,
            String titleText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        root.setBackground(background);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(titleText);
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        root.addView(title);

        content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, padding, 0, padding);
        content.setText(message);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negative = button(context, "取消", padding);
        positive = button(context, "确定", padding);
        negative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView button(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(0, padding / 2, 0, padding / 2);
        return button;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getPositive() {
        return positive;
    }

    public TextView getNegative() {
        return negative;
    }
}
