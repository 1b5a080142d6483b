/*
 * Draws a round delete button: a filled circle, an outline of the same radius and an X inside, in
 * three colors read from XML attributes. onMeasure derives the center, radius and cross inset from
 * size and padding, and onDraw relies on those values.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 删除按钮
 */
public class DeleteView extends View {
    // 叉叉的颜色
    int deleteColor;
    // 内画笔颜色
    int innerCircleColor;
    // 外画笔颜色
    int outCircleColor;

    private int width;
    private int height;
    private float radius;
    private float centerX;
    private float centerY;
    private float GAP;

    public DeleteView(Context context) {
        this(context, null);
    }

    public DeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = null;
        try {
            // Colors come from indexes 2, 1 and 0 of the DeleteView styleable, each falling back
            // to a resource color when unset. A zero background color leaves the view transparent.
            a = context.obtainStyledAttributes(attrs, R.styleable.DeleteView, defStyle, 0);
            deleteColor = a.getColor(2,
                    getResources().getColor(R.color.c9));
            innerCircleColor = a.getColor(1,
                    getResources().getColor(R.color.color_white));
            outCircleColor = a.getColor(0,
                    getResources().getColor(R.color.c9));
            this.setBackgroundColor(0);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }


    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Both centers use the shorter side, so the circle sits in the top-left square of a
        // non-square view. The integer division rounds down, so an 81-pixel side gives 40.
        centerX = Math.min(width, height) / 2;
        centerY = Math.min(width, height) / 2;

        int[] paddings = new int[4];
        paddings[0] = getPaddingLeft();
        paddings[1] = getPaddingRight();
        paddings[2] = getPaddingBottom();
        paddings[3] = getPaddingTop();

        int maxP = 0;
        for (int p : paddings) {
            maxP = Math.max(maxP, p);
        }


        // The largest of the four paddings is subtracted from the radius. For example, 100 by 80
        // with no padding gives center 40, radius 38 and GAP 10.
        radius = Math.min(width, height) / 2 - maxP - 2;//TODO 线的宽度2
        GAP = centerY / 4;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DeviceUtil.dip2px(1));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(innerCircleColor);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(outCircleColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // The cross ends lie at 45 degrees on a circle of radius minus GAP. In the example above
        // the offset is 28 times 0.707, about 19.8, so the lines span about 20.2 to 59.8 on both
        // axes. Reusing temX as y works only because centerX equals centerY.
        float temX = (float) (centerX - (radius - GAP) * Math.sin(Math.PI / 4));
        float temX2 = (float) (centerX + (radius - GAP) * Math.sin(Math.PI / 4));

        paint.setColor(deleteColor);
        canvas.drawLine(temX, temX, temX2, temX2, paint);
        canvas.drawLine(temX2, temX, temX, temX2, paint);
        paint.reset();
    }
}
