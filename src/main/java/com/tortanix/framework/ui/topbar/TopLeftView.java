/*
 * Marks a view as a left-slot item, the type TopBar's left getter casts to. It adds nothing to
 * TopBaseView.
 */
package com.tortanix.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;

public abstract class TopLeftView extends TopBaseView {

    public TopLeftView(Context context) {
        super(context);
    }

    public TopLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



}
