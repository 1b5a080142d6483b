/*
 * Caps a ListView's measured height at maxHeight, where -1 means no cap, by narrowing the height
 * spec before the normal list measurement runs.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 有最大高度的ListView
 */
public class LimitHeightListView extends ListView {
    private int maxHeight = -1;

    public LimitHeightListView(Context context) {
        super(context);
    }

    public LimitHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int actualHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // If the parent offers 800 and maxHeight is 500, the spec becomes AT_MOST 500 whatever its
        // mode was; an offer of 400 is left alone.
        if (maxHeight >= 0 && maxHeight < actualHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
