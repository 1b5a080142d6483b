/*
 * Base for the center slot of the top bar. Its title and subtitle setters resolve string resources
 * and write the text into the views a subclass returns from getTextView and getSubTextView.
 */
package com.tortanix.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class TopCenterView extends TopBaseView {


    public TopCenterView(Context context) {
        super(context);
    }

    public TopCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 设置标题
     */
    public void setTitle(int msgid) {
        setTitle(getResources().getString(msgid));

    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        getTextView().setText(title);

    }

    public void setSubTitle(int msgid) {
        setSubTitle(getResources().getString(msgid));

    }

    public void setSubTitle(String title) {
        getSubTextView().setText(title);

    }

    /**
     * setTitle writes into the view returned here, so subclasses override this to supply their
     * title view.
     */
    public TextView getTextView() {
        return null;
    }

    public TextView getSubTextView() {
        return null;
    }
}
