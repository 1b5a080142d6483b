package com.tortanix.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Shows every item of its adapter left to right, wrapping to a new line when a line is full
 * (as tags are laid out).
 */
public class PlainFlowView extends ViewGroup implements IPlainAdapterView {

    private final PlainAdapterViewHelper helper = new PlainAdapterViewHelper(this, this);

    public PlainFlowView(Context context) {
        this(context, null);
    }

    public PlainFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlainFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        helper.setAdapter(adapter);
    }

    @Override
    public ListAdapter getAdapter() {
        return helper.getAdapter();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        helper.setOnItemClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] used = flow(this, maxWidth, widthMeasureSpec, heightMeasureSpec, false);
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : used[0] + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(used[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(this, r - l - getPaddingLeft() - getPaddingRight(), 0, 0, true);
    }

    /**
     * Puts the children of parent (with MarginLayoutParams) left to right inside its paddings, starting
     * a new line when the next one would pass maxWidth. Measures them against the parent's specs, or
     * when place is set lays them out as measured. Returns the width of the widest line and the height
     * of all lines.
     */
    public static int[] flow(ViewGroup parent, int maxWidth, int widthMeasureSpec, int heightMeasureSpec,
            boolean place) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!place) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, parent.getPaddingLeft()
                                + parent.getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(heightMeasureSpec, parent.getPaddingTop()
                                + parent.getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
            }
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            if (place) {
                int left = parent.getPaddingLeft() + x + lp.leftMargin;
                int top = parent.getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, h);
        }
        return new int[] {usedWidth, y + lineHeight};
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
