/*
 * Draws a TextView whose background is a filled, optionally rounded rectangle with a stroked
 * outline, both sized to the canvas clip bounds, and then draws the text on top.
 * setBackgroundColor only stores the color and invalidates, so the fill comes from onDraw rather
 * than from the view's own background.
 */
package com.mimevio.seller.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("DrawAllocation")
public class BoderTextView extends TextView {

	public BoderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Scratch objects reused on every draw; rectf and clipRect are overwritten from the clip
	 * bounds each time.
	 */
	RectF rectf =new RectF ();
	Rect clipRect =new Rect();
	Paint paint =new Paint ();
	/**
	 * Corner radius and stroke width in pixels; a radius of 0 or less switches both passes to
	 * plain rectangles.
	 */
	int boderRadius = 10;
	int boderWidth = 2;

    private int boderColor = Color.parseColor("#cccccc");

	public static final int DEFAULT_BACK_COLOR = Color.parseColor("#00000000");

	private int backgroundColor = DEFAULT_BACK_COLOR;

	@Override
	public void setBackgroundColor(int color) {
		// Does not call super, so the stored color is painted in onDraw instead of becoming the
		// view background; the default is fully transparent.
		this.backgroundColor = color;
		invalidate();
	}

	@Override
	 public void onDraw(Canvas canvas) {
		 // The clip bounds set the rectangle for both passes, so the fill and border follow the
		 // region being drawn rather than getWidth and getHeight.
		 canvas.getClipBounds(clipRect);

		  // fill the background
		  paint .setStyle( Paint.Style.FILL);
		  paint.setColor( backgroundColor);
		  if (boderRadius >0){
		   rectf.set( clipRect );
		   canvas.drawRoundRect (rectf , boderRadius ,  boderRadius , paint );
		  }
		  else {
		   canvas.drawRect( clipRect, paint );
		  }
		  // draw the border
		  paint .setStyle( Paint.Style.STROKE);
		  paint.setStrokeWidth( boderWidth);
		  paint.setColor(boderColor);
		  paint.setAntiAlias(true);
		  if (boderRadius > 0){
		   rectf.set( clipRect );
		   canvas.drawRoundRect (rectf , boderRadius ,  boderRadius , paint );
		  }
		  else {
		   canvas.drawRect( clipRect, paint );
		  }
		  // Text is drawn last so it sits above the fill and the border.
		  super.onDraw( canvas );
		 }
}
