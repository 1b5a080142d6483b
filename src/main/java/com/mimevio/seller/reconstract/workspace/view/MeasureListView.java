package com.mimevio.seller.reconstract.workspace.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.widgets.CalListView;

/**
 * ListView that measures all its rows and does not scroll itself (placed inside scrolling content).
 */
public class MeasureListView extends CalListView {

    public MeasureListView(Context context) {
        super(context);
    }

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
