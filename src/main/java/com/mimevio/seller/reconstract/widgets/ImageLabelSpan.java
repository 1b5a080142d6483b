package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * 文字中的图标：高度为字号的 scale 倍，与文字垂直居中
 */
public class ImageLabelSpan extends ReplacementSpan {

    private final Drawable drawable;
    private final float scale;

    public ImageLabelSpan(Context context, int drawableId, float scale) {
        this.drawable = context.getResources().getDrawable(drawableId);
        this.scale = scale;
    }

    private void setBounds(Paint paint) {
        int height = (int) (paint.getTextSize() * scale);
        int width = drawable.getIntrinsicHeight() > 0
                ? height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        setBounds(paint);
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        setBounds(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
