package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带 1px 浅灰边框的 ImageView
 */
public class FrameImageView extends ImageView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameImageView(Context context) {
        this(context, null);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1);
        framePaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f, framePaint);
    }
}
