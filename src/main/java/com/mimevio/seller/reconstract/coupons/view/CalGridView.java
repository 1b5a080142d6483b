package com.mimevio.seller.reconstract.coupons.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.reconstract.widgets.FixedGridView;

/**
 * GridView that measures all its rows and does not scroll itself (placed inside scrolling content).
 */
public class CalGridView extends FixedGridView {

    public CalGridView(Context context) {
        super(context);
    }

    public CalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
