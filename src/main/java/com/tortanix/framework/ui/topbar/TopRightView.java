/*
 * Marks a view as a right-slot item, the only type TopBar.getRightView returns. It adds nothing to
 * TopBaseView.
 */
package com.tortanix.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;

public abstract class TopRightView extends TopBaseView {


    public TopRightView(Context context) {
        super(context);
    }

    public TopRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
