/*
 * Keeps a fixed width-to-height ratio by recomputing the measured height from the measured width
 * whenever scaleRatio is positive.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class AutoScaledFrameImageView extends FrameImageView {
    public float scaleRatio = 0;

    public AutoScaledFrameImageView(Context context) {
        super(context);
    }

    public AutoScaledFrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Zero or less, the default, leaves the superclass measurement unchanged.
        if(scaleRatio <= 0)
            return;

        int measuredWidth = getMeasuredWidth();
        // A width of 300 with a ratio of 1.5 gives a height of 200.
        int measuredHeight = (int)(measuredWidth / scaleRatio);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        // Forces a new measure pass so the new ratio takes effect.
        requestLayout();
    }
}
