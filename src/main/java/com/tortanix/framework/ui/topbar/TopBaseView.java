/*
 * Base for the views placed in a top-bar slot. Each one wraps its width and fills the bar's
 * height, and it keeps its creation context so finish() can close the activity. Subclasses must
 * supply a white style and a gray style.
 */
package com.tortanix.framework.ui.topbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class TopBaseView extends LinearLayout {

    private Context context;

    public TopBaseView(Context context) {
        super(context);
        baseInit(context);
    }

    public TopBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseInit(context);
    }

    public TopBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseInit(context);
    }

    public void baseInit(Context context) {
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        this.context = context;
    }

    protected void finish() {
        // Requires the view to have been built with an Activity context, because any other context
        // type makes this cast throw.
        Activity act = (Activity) context;
        if (act != null) {
            act.finish();
        }
    }

    public abstract void setWhiteStyle();

    public abstract void setGrayStyle();
}
