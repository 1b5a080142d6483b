/*
 * A LinearLayout base view. All three constructors run baseInit, which gives the view wrap-content
 * width and match-parent height and keeps the context. init and onMessageReceive are empty hooks
 * that take an activity and a message, action and payload respectively.
 */
package com.tortanix.framework.ui.bottombar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.Serializable;

public class BaseBottomView extends LinearLayout {

    private Context context;

    public BaseBottomView(Context context) {
        super(context);
        baseInit(context);
    }

    public BaseBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseInit(context);
    }

    public BaseBottomView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        baseInit(context);
    }

    public void baseInit(Context context) {
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        this.context = context;
    }


    public void init(Activity activity) {
        //doNothing
    }

    public void onMessageReceive(String action, String message, Serializable data) {
    }
}
