package com.tortanix.framework.ui.topbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The default center slot of TopBar: a title over a subtitle (hidden while empty), dark on the
 * gray style and white on the white style.
 */
public class CenterView extends TopCenterView {

    private TextView title;
    private TextView subTitle;

    public CenterView(Context context) {
        super(context);
        init(context);
    }

    public CenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        addView(title);
        subTitle = new TextView(context);
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitle.setSingleLine(true);
        subTitle.setGravity(Gravity.CENTER);
        subTitle.setVisibility(GONE);
        addView(subTitle);
        setGrayStyle();
    }

    @Override
    public TextView getTextView() {
        return title;
    }

    @Override
    public TextView getSubTextView() {
        return subTitle;
    }

    @Override
    public void setSubTitle(String text) {
        super.setSubTitle(text);
        subTitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    public void setWhiteStyle() {
        title.setTextColor(Color.WHITE);
        subTitle.setTextColor(Color.WHITE);
    }

    @Override
    public void setGrayStyle() {
        title.setTextColor(0xFF333333);
        subTitle.setTextColor(0xFF999999);
    }
}
