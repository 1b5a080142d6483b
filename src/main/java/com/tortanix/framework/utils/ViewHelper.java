package com.tortanix.framework.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Releases what a view tree holds once its window is gone.
 */
public class ViewHelper {
    /**
     * Drops the listeners and backgrounds of the view and every view under it, so none of them
     * keeps its activity alive.
     */
    public static void clean(View view) {
        if (view == null) {
            return;
        }
        view.setBackground(null);
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(null);
        }
        view.setOnTouchListener(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clean(group.getChildAt(i));
            }
        }
    }
}
