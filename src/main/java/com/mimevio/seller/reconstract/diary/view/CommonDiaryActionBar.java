package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.R;

/**
 * 笔记编辑页的标题栏：标题居中，两侧是页面里的取消（cancel_view）和发布（confirm）按钮。
 */
public class CommonDiaryActionBar extends LinearLayout {

    private TextView titleView;

    public CommonDiaryActionBar(Context context) {
        this(context, null);
    }

    public CommonDiaryActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
    }

    private TextView button(int id) {
        View view = getRootView().findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCancelName(String name) {
        TextView cancel = button(R.id.cancel_view);
        if (cancel != null) {
            cancel.setText(name);
        }
    }

    public void setConfirmName(String name) {
        TextView confirm = button(R.id.confirm);
        if (confirm != null) {
            confirm.setText(name);
        }
    }

    public void setConfirmEnable(boolean enable) {
        TextView confirm = button(R.id.confirm);
        if (confirm != null) {
            confirm.setEnabled(enable);
        }
    }
}
