/*
 * Draws a run of text as a rounded label box. getSize measures the text with a scaled copy of the
 * line's paint and returns the box width plus margins, and draw paints the box and centers the
 * text inside it. draw relies on textPaint, textWidth and textHeight saved by the last getSize
 * call, so getSize must run first. Appearance is set through chained setters.
 */
package com.mimevio.seller.reconstract.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ParagraphStyle;
import android.text.style.ReplacementSpan;

/**
 * 选中单个标签样式span
 */
public class DazzleLabelSpan extends ReplacementSpan implements ParagraphStyle {

    private TextPaint textPaint;
    private Paint backgroundPaint;

    private int textWidth;
    private int textHeight;
    private int textColor = 0;
    /**
     * Text size multiplier; the constructor sets 0.8, and a value of zero or less keeps the line's
     * own size.
     */
    private float proportion = -1;
    private int leftMargin;
    private int rightMargin;

    private int corner = 2;

    private int horizontalPadding;
    private int verticalPadding;
    


    public DazzleLabelSpan() {
        proportion = 0.8f;
        horizontalPadding = 2;
        verticalPadding = 1;
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(1);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }
    
    public static DazzleLabelSpan builder() {
        return new DazzleLabelSpan();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        // A fresh paint on each measurement, so the size, color and alignment changes never touch
        // the line's shared paint.
        textPaint = new TextPaint(paint);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if(proportion > 0)
        {
            textPaint.setTextSize(paint.getTextSize() * proportion);
        }

        // A color of 0 means unset, so the text keeps the line paint's color.
        if(textColor != 0) {
            textPaint.setColor(textColor);
        }

        Rect rect = new Rect();
        textPaint.getTextBounds(text.toString(), start, end, rect);
        // Bounds of 40 by 12 with padding of 2 and 1 give a box of 44 by 14; with margins of 3 on
        // each side, getSize returns 50.
        textWidth = rect.width() + horizontalPadding * 2 ;
        textHeight = rect.height() + verticalPadding * 2;

        return textWidth + leftMargin + rightMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        float fontHeight = paint.descent() - paint.ascent();
        // Centers the box within the font height: a font height of 20 and a box height of 14 put
        // the box 3 below top.
        float verticalOffset = (fontHeight - textHeight)/2;

        RectF backgroundRect = new RectF(leftMargin + x, top + verticalOffset, textWidth + x + leftMargin, textHeight + top + verticalOffset);

        canvas.drawRoundRect(backgroundRect, corner, corner, backgroundPaint);

        // Baseline offset that vertically centers the scaled text; because of Align.CENTER, the x
        // passed is the box's center.
        verticalOffset = (fontHeight - textPaint.ascent() - textPaint.descent()) / 2;
        canvas.drawText(text, start, end, backgroundRect.centerX(), top + verticalOffset, textPaint);
    }

    public DazzleLabelSpan setStyle(Paint.Style style) {
        backgroundPaint.setStyle(style);
        return this;
    }

    public DazzleLabelSpan setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        return this;
    }

    public DazzleLabelSpan setTextColor(int color) {
        textColor = color;
        return this;
    }

    public DazzleLabelSpan setPadding(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        return this;
    }

    public DazzleLabelSpan setStrokeWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        return this;
    }

    public DazzleLabelSpan setCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public DazzleLabelSpan setProportion(float proportion) {
        this.proportion = proportion;
        return this;
    }

    public DazzleLabelSpan setMargin(int leftMargin, int rightMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        return this;
    }
}
