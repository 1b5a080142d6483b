package com.mimevio.seller.reconstract.mine.view.dsrview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mimevio.seller.reconstract.common.OnInteractionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one or more {@link Line}s sharing the x labels of the first line. A tap selects
 * the nearest point index, which is marked and reported to the index listener; the tap still
 * reaches the click listener, as on any view.
 */
public class LineGraph extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Line> lines = new ArrayList<>();
    private int currentIndex = -1;
    /** A fixed value range; when unset (min >= max) the range follows the lines. */
    private float rangeMin;
    private float rangeMax;
    private OnInteractionListener<Integer> indexChangeListener;

    public LineGraph(Context context) {
        this(context, null);
    }

    public LineGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(24);
    }

    public void setLines(List<Line> lines) {
        this.lines = lines == null ? new ArrayList<Line>() : lines;
        if (currentIndex >= pointCount()) {
            currentIndex = pointCount() - 1;
        }
        invalidate();
    }

    public List<Line> getLines() {
        return lines;
    }

    /** Drops the lines and the selection. */
    public void reset() {
        lines = new ArrayList<>();
        currentIndex = -1;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setRangeValue(float min, float max) {
        rangeMin = min;
        rangeMax = max;
        invalidate();
    }

    public void setOnIndexChangeListener(OnInteractionListener<Integer> listener) {
        indexChangeListener = listener;
    }

    private int pointCount() {
        return lines.isEmpty() ? 0 : lines.get(0).getSize();
    }

    private float minValue() {
        if (rangeMin < rangeMax) {
            return rangeMin;
        }
        float min = 0;
        for (Line line : lines) {
            if (line.getSize() > 0) {
                min = Math.min(min, line.getMinY());
            }
        }
        return min;
    }

    private float maxValue() {
        if (rangeMin < rangeMax) {
            return rangeMax;
        }
        float max = 0;
        for (Line line : lines) {
            max = Math.max(max, line.getMaxY());
        }
        return max;
    }

    private float xOf(int index, int count) {
        float left = getPaddingLeft() + 20;
        float width = getWidth() - getPaddingRight() - 20 - left;
        return count <= 1 ? left + width / 2 : left + width * index / (count - 1);
    }

    private float yOf(float value, float min, float max) {
        float top = getPaddingTop() + 20;
        float bottom = getHeight() - getPaddingBottom() - 40;
        float span = max - min == 0 ? 1 : max - min;
        return bottom - (bottom - top) * (value - min) / span;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pointCount();
        if (count == 0) {
            return;
        }
        float min = minValue();
        float max = maxValue();
        for (Line line : lines) {
            linePaint.setColor(Color.parseColor(line.getColor()));
            for (int i = 0; i < line.getSize(); i++) {
                float x = xOf(i, count);
                float y = yOf(line.getPoints().get(i).getY(), min, max);
                if (i > 0) {
                    canvas.drawLine(xOf(i - 1, count), yOf(line.getPoints().get(i - 1).getY(), min, max), x, y, linePaint);
                }
                if (i == currentIndex) {
                    canvas.drawCircle(x, y, 6, linePaint);
                }
            }
        }
        // The selected point's x label, and the first and last where they leave room for it; each inside the view.
        float[] selected = labelSpan(currentIndex, count);
        for (float[] span : new float[][] {labelSpan(0, count), labelSpan(count - 1, count), selected}) {
            if (span != null && (span == selected || selected == null || span[1] + 8 < selected[0] || selected[1] + 8 < span[0])) {
                canvas.drawText(lines.get(0).getPoints().get((int) span[2]).getX(), span[0], getHeight() - 10, textPaint);
            }
        }
    }

    /** Where the x label of this point starts and ends, centred under it but kept inside the view; null for none. */
    private float[] labelSpan(int index, int count) {
        String label = index < 0 || index >= count ? null : lines.get(0).getPoints().get(index).getX();
        if (label == null) {
            return null;
        }
        float width = textPaint.measureText(label);
        float x = Math.max(getPaddingLeft(), Math.min(xOf(index, count) - width / 2, getWidth() - getPaddingRight() - width));
        return new float[] {x, x + width, index};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = pointCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < count; i++) {
                if (Math.abs(xOf(i, count) - event.getX()) < Math.abs(xOf(nearest, count) - event.getX())) {
                    nearest = i;
                }
            }
            if (nearest != currentIndex) {
                setCurrentIndex(nearest);
                if (indexChangeListener != null) {
                    indexChangeListener.onInteraction(nearest);
                }
            }
        }
        super.onTouchEvent(event);
        return true;
    }
}
