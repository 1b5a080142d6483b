package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.mimevio.seller.ui.view.CircleImageView;

/**
 * 圆形头像，外围一圈白色边框
 */
public class FrameCircleImageView extends CircleImageView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameCircleImageView(Context context) {
        this(context, null);
    }

    public FrameCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - framePaint.getStrokeWidth() / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, framePaint);
    }
}
