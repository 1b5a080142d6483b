package com.tortanix.framework.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots lighting up in turn while something loads; it animates while visible.
 */
public class DotLoadingAnimView extends View {

    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = 0;

    public DotLoadingAnimView(Context context) {
        this(context, null);
    }

    public DotLoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 2f, getWidth() / (DOTS * 3f));
        float step = getWidth() / (float) DOTS;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
        if (getVisibility() == VISIBLE) {
            current = (current + 1) % DOTS;
            postInvalidateDelayed(300);
        }
    }
}
