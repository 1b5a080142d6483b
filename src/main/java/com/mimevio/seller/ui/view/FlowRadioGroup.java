package com.mimevio.seller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.tortanix.framework.widget.PlainFlowView;

/**
 * 子项按行排列、一行放不下时换行的 RadioGroup
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] used = PlainFlowView.flow(this, maxWidth, widthMeasureSpec, heightMeasureSpec, false);
        int height = used[1] + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        PlainFlowView.flow(this, r - l - getPaddingLeft() - getPaddingRight(), 0, 0, true);
    }
}
