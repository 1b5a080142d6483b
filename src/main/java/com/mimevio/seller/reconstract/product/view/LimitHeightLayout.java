package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 有最大高度的FrameLayout
 */
public class LimitHeightLayout extends FrameLayout {
    private int maxHeight = -1;

    public LimitHeightLayout(Context context) {
        super(context);
    }

    public LimitHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a max height is set the layout measures as a plain FrameLayout.
        if (maxHeight > 0 && maxHeight < View.MeasureSpec.getSize(heightMeasureSpec)) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = (int) maxHeight;
        requestLayout();
    }
}
