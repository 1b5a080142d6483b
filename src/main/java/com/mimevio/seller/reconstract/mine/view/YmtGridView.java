package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.reconstract.widgets.FixedGridView;

/**
 * GridView that measures all its rows and does not scroll itself (placed inside scrolling content).
 */
public class YmtGridView extends FixedGridView {

    public YmtGridView(Context context) {
        super(context);
    }

    public YmtGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
