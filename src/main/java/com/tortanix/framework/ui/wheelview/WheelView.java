package com.tortanix.framework.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items with the current item in the middle row. Dragging moves the
 * current item one row per row height dragged; each change is told to the changing listeners.
 */
public class WheelView extends View {

    private static final int ROW_DP = 40;

    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item (kept within the items) and tells the listeners.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int rowHeight() {
        return (int) (ROW_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = rowHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int row = rowHeight();
        int middle = visibleItems / 2;
        float x = getWidth() / 2f;
        for (int i = 0; i < visibleItems; i++) {
            int index = currentItem - middle + i;
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == middle ? Color.BLACK : Color.GRAY);
            float baseline = getPaddingTop() + row * i + row / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, x, baseline, textPaint);
        }
        float top = getPaddingTop() + row * middle;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + row, getWidth(), top + row, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int rows = Math.round((downY - event.getY()) / rowHeight());
                setCurrentItem(downItem + rows);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
