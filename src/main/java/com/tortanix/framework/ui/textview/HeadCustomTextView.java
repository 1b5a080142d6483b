/*
 * Draws a run of heads, each a text in its own color inside a stroked rounded rectangle, followed
 * by body text that wraps character by character. The body can be cut to a line limit with a
 * trailing marker. Setters store values in rendererObjectSet and the three paints, calcHeadLine
 * assigns each head a line from the measured width, and onDraw lays out and draws everything in
 * calcAndRendererObject. Width and height reach the set only through onGlobalLayout, so line
 * assignment waits for the first layout pass; later changes to heads or sizes need doRenderer.
 * Drawing stores each head's rectangle, which the body text then reads to start after the last
 * head.
 */
package com.tortanix.framework.ui.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class HeadCustomTextView extends View implements ViewTreeObserver.OnGlobalLayoutListener {

	private RendererObjectSet rendererObjectSet;
	private Paint textHeadBorderPaint;
	private Paint textHeadPaint;
	private Paint textContentPaint;

	public float defaultRectStrokeWidth = 4;// px
	public float defaultTextHeadInterval = 4;// px
	public float defaultRectOffsetOuter = 1;// px
	public float defaultRectOffsetInner = 3;// px
	/**
	 * This is added once per line after the first to each line's baseline Y, so it acts as an
	 * extra vertical gap between lines. calcHeadLine raises it to at least the stroke width.
	 */
	private float defaultLineHSpacing = 0;// px
	/**
	 * Used as a horizontal amount: it is the left margin of every line and part of each head's
	 * width in calcHeadLine.
	 */
	private float defaultLineVSpacing = 3;// px
	private float defaultHeadContentInterval = 10;// px
	/**
	 * With the default of -1, line < defaultShowLine is never true. Drawing therefore stops at the
	 * first line change of heads or content, showing one line with the marker.
	 */
	private int defaultShowLine = -1;
	private int defaultHideCharacterLength = 1;

	/**
	 * number of characters moved to the next line when content wraps
	 */
	private int defaultWrapOffset = 1;
	private String defaultHidePrefix = ".....";

	public HeadCustomTextView(Context context) {
		super(context);
		initView();
	}

	public HeadCustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HeadCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Adds a single head; its line is assigned when the heads are laid out.
	 *
	 * @param textHead RendererTextHead Object
	 */
	public void addTextHead(RendererTextHead textHead) {
		rendererObjectSet.textHeads.add(textHead);
	}

	/**
	 * Replaces the heads with a copy of the given list.
	 *
	 * @param textHeadArrayList List you want add
	 */
	public void addTextHead(ArrayList<RendererTextHead> textHeadArrayList) {
		// ArrayList.clone is shallow, so the head objects stay shared with the caller and receive
		// the line and rectangle this view writes. Removals of empty heads affect only this copy.
		this.rendererObjectSet.textHeads = (ArrayList<RendererTextHead>) textHeadArrayList.clone();
	}

	public void setTextContent(String textContent) {
		rendererObjectSet.textContent = textContent;
	}

	public void setHorizontalLineSpacing(float spacing) {
		rendererObjectSet.textSpacing = spacing;
		defaultLineHSpacing = spacing;
	}

	public void setVerticalHeadSpacing(float spacing) {
		defaultLineVSpacing = spacing;
	}

	/**
	 * Until this is called, textBaseLine stays 0 and the paints keep their default size, so lines
	 * are placed by the stroke offsets alone.
	 */
	public void setTextSize(int textSize) {
		rendererObjectSet.textSize = textSize;

		textHeadBorderPaint.setTextSize(textSize);
		textHeadPaint.setTextSize(textSize);
		textContentPaint.setTextSize(textSize);

		rendererObjectSet.textBaseLine = calcTextBaseLine(textHeadPaint);
	}

	/**
	 * The drawing pass sets each head's own color on both paints, so this value is replaced as
	 * soon as a head is drawn.
	 */
	public void setTextHeadColor(int textHeadColor) {
		rendererObjectSet.textHeadColor = textHeadColor;
		textHeadBorderPaint.setColor(rendererObjectSet.textHeadColor);
		textHeadPaint.setColor(rendererObjectSet.textHeadColor);
	}

	public void setTextHeadColor(String textHeadColor) {
		rendererObjectSet.textHeadColor = Color.parseColor(textHeadColor);
		textHeadBorderPaint.setColor(rendererObjectSet.textHeadColor);
		textHeadPaint.setColor(rendererObjectSet.textHeadColor);
	}

	public void setTextContentColor(int textContentColor) {
		rendererObjectSet.textContentColor = textContentColor;
		textContentPaint.setColor(rendererObjectSet.textContentColor);
	}

	public void setTextContentColor(String textContentColor) {
		rendererObjectSet.textContentColor = Color.parseColor(textContentColor);
		textContentPaint.setColor(rendererObjectSet.textContentColor);
	}

	/**
	 * you can set show line Numbers
	 * <br>
	 * content beyond the last shown line is cut and ends with the hide prefix
	 *
	 * @param defaultNum int showline
	 */
	public void setDefaultShowLines(int defaultNum) {
		defaultShowLine = defaultNum;
	}

	public void doRenderer() {
		calcHeadLine();
		invalidate();
	}

	@Override
	public void onGlobalLayout() {
		// lineWidth is updated first, so calcHeadLine uses the width from this pass.
		rendererObjectSet.lineWidth = getWidth();
		rendererObjectSet.totalHeight = getHeight();
		calcHeadLine();
		invalidate();
	}

	/**
	 * call this method first
	 * <br>
	 * can init Object who will be used next time
	 */
	protected void initView() {
		rendererObjectSet = new RendererObjectSet();

		initPaint();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		calcAndRendererObject(canvas);
	}

	private void initPaint() {
		// init head border round rect paint
		textHeadBorderPaint = new Paint();
		textHeadBorderPaint.setStrokeWidth(5);
		textHeadBorderPaint.setStyle(Paint.Style.STROKE);
		textHeadBorderPaint.setAntiAlias(true);

		// init head paint
		textHeadPaint = new Paint();
		textHeadPaint.setAntiAlias(true);

		//init content paint
		textContentPaint = new Paint();
		textContentPaint.setAntiAlias(true);
		// The set was just created, so textContentColor is 0 and the paint starts black.
		if (rendererObjectSet.textContentColor != 0) {
			textContentPaint.setColor(rendererObjectSet.textContentColor);
		} else {
			textContentPaint.setColor(Color.BLACK);
		}
	}

	private void calcAndRendererObject(Canvas canvas) {
		boolean drawContent = true;

		String headsString = "";
		String contentString = "";

		// line is the line being filled, counted from 1. headIndex is the position of the head
		// within that line, also from 1. backSumWidth is the summed text width of earlier heads on
		// that line.
		int line = 1;
		int lastHeadLine = 1;
		int headIndex = 1;
		float backSumWidth = 0;

		float textY = 0;

		float headBorderWidth = this.defaultRectStrokeWidth;
		float headBorderHeight = this.defaultRectStrokeWidth;

		if (rendererObjectSet.textHeads != null && !rendererObjectSet.textHeads.isEmpty()) {
			for (int i = 0; i < rendererObjectSet.textHeads.size(); i++) {

				// resize Paint
				RendererTextHead head = rendererObjectSet.textHeads.get(i);
				textHeadPaint.setStrokeWidth(this.defaultRectStrokeWidth);
				textHeadPaint.setColor(head.color);
				textHeadBorderPaint.setColor(head.color);
				textHeadBorderPaint.setStrokeWidth(this.defaultRectStrokeWidth);

				// Calculate the position of the drawHead
				//line indentation
				if (i > 0) {
					RendererTextHead lastHead = rendererObjectSet.textHeads.get(i - 1);
					backSumWidth += getTextWidth(textHeadPaint, lastHead.text);
				} else {
					backSumWidth = 0;
				}

				// The gap grows with position: with defaults, (4 + 1) * ((headIndex - 1) * 3 + 1)
				// gives 5, 20 and 35 px for the first three heads on a line.
				headBorderWidth = (this.defaultRectStrokeWidth + defaultRectOffsetOuter)
						* (((headIndex - 1) * 3) + 1);

				float drawHeadX = 0 + defaultLineVSpacing + backSumWidth + headBorderWidth;

				// change line
				if (line != head.line) {
					// A head on a later line is started only while line is below the limit.
					// Otherwise the marker is drawn after the last head on the line, and body text
					// is skipped.
					if (line < defaultShowLine) {
						backSumWidth = 0;
						headIndex = 1;
						headsString = "";
						line = head.line;
					} else {
						// over limit line: draw the hide prefix and stop
						float drawOffsetX = this.defaultRectStrokeWidth + defaultRectOffsetOuter;
						drawOffsetX *= (((headIndex - 1) * 3) + 1);
						drawHeadX = 0 + defaultLineVSpacing + backSumWidth + drawOffsetX;
						canvas.drawText(defaultHidePrefix, drawHeadX, textY, this.textHeadPaint);

						drawContent = false;
						break;
					}
				}

				// draw txt
				float drawOffsetY = this.defaultRectStrokeWidth + defaultRectOffsetInner;
				drawOffsetY *= (((line - 1) * 2) + 1);
				textY = (line - 1) * defaultLineHSpacing + drawOffsetY + line * rendererObjectSet.textBaseLine;

				headBorderWidth = (this.defaultRectStrokeWidth + defaultRectOffsetOuter)
						* (((headIndex - 1) * 3) + 1);
				drawHeadX = 0 + defaultLineVSpacing + backSumWidth + headBorderWidth;

				head.textRect = calcRect(drawHeadX, textY, head);

				// calc if out of TextView height
				if (calcIfOutOfBoundary(head.textRect.bottom + defaultRectStrokeWidth)) {
					// Reached when the head's border plus one stroke width would reach below the
					// view height; both head and body drawing stop.
					drawContent = false;
					break;
				}

				//draw
				canvas.drawText(head.text, drawHeadX, textY, this.textHeadPaint);

				//draw border
				canvas.drawRoundRect(head.textRect, head.textHeadBorderRectRound.x, head.textHeadBorderRectRound.y, textHeadBorderPaint);

				headsString += head.text;
				lastHeadLine = head.line;
				headIndex++;
			}
		}

		char[] tempArray = rendererObjectSet.textContent.toCharArray();
		if (tempArray.length <= 0) {
			drawContent = false;
		}

		float preLineWidth = 0;
		if (rendererObjectSet.textHeads != null && !rendererObjectSet.textHeads.isEmpty()) {

			// The body starts after the right edge of the last head in the list, read from the
			// rectangle the head loop stored.
			RendererTextHead lastHead = rendererObjectSet.textHeads.get(rendererObjectSet.textHeads.size() - 1);

			preLineWidth = lastHead.textRect.right;
		}
		float headsWidth = preLineWidth;

		if (headsString == null || headsString.equals("")) {
			preLineWidth = 0;
		}

		// the current line's text continues after the heads drawn on it
		String subString = headsString;
		String headSubString = "";

		int contentLine = 0;

		while (drawContent) {
			float drawOffsetY = this.defaultRectStrokeWidth + defaultRectOffsetInner;
			drawOffsetY *= (((line - 1) * 2) + 1);
			textY = (line - 1) * defaultLineHSpacing + drawOffsetY + line * rendererObjectSet.textBaseLine;

			if (calcIfOutOfBoundary(textY)) {
				break;
			}

			if (preLineWidth < rendererObjectSet.lineWidth) {
				// line still has room: take the next character
				subString += String.valueOf(tempArray[contentLine]);
				if (line == lastHeadLine && rendererObjectSet.textHeads != null && !rendererObjectSet.textHeads.isEmpty()) {
					headSubString += String.valueOf(tempArray[contentLine]);

					// On the heads' line, the width covers only the body characters, offset by the
					// last head's right edge. On other lines it is the margin plus
					// defaultHeadContentInterval plus the whole line's text.
					preLineWidth = getTextWidth(textContentPaint, headSubString);

					RendererTextHead rhead = rendererObjectSet.textHeads.get(rendererObjectSet.textHeads.size() - 1);
					preLineWidth += rhead.textRect.right;
				} else {
					preLineWidth = defaultLineVSpacing
							+ defaultHeadContentInterval
							+ getTextWidth(textContentPaint, subString)
					;
				}
				contentLine++;

				if (contentLine == tempArray.length) {
					if (line == lastHeadLine && rendererObjectSet.textHeads != null && !rendererObjectSet.textHeads.isEmpty()) {
						canvas.drawText(headSubString, headsWidth + defaultTextHeadInterval, textY, this.textContentPaint);
					} else {
						canvas.drawText(subString, 0 + defaultLineVSpacing, textY, this.textContentPaint);
					}
					break;
				}

			} else {
				// contentText subString
				String nextString = "";
				for (int i = 0; i < tempArray.length; i++) {
					// Example: with defaultWrapOffset 1, suppose the tenth character pushes the
					// width over. Then contentLine is 10, indices 0 to 8 are drawn here, and the
					// characters from index 9 on become the next line's characters.
					if (i < contentLine - defaultWrapOffset) {
						contentString += tempArray[i];
					} else {
						nextString += tempArray[i];
					}
				}

				// over limit line: cut the tail and append the hide prefix
				if (line >= defaultShowLine) {
					// Math.max keeps the cut index at 0 or above when the line holds fewer
					// characters than defaultHideCharacterLength.
					contentString = contentString.substring(0,
							Math.max(0, contentString.length() - defaultHideCharacterLength)) + defaultHidePrefix;
				}

				if (line == lastHeadLine) {
					canvas.drawText(contentString, headsWidth + defaultTextHeadInterval, textY, this.textContentPaint);
				} else {
					canvas.drawText(contentString, 0 + defaultLineVSpacing, textY, this.textContentPaint);
				}

				if (line < defaultShowLine) {
					subString = "";
					tempArray = nextString.toCharArray();
					contentLine = 0;
					contentString = "";
					nextString = "";
					line++;
					preLineWidth = 0;
				} else {
					break;
				}
			}
		}
	}

	private boolean calcIfOutOfBoundary(float textY) {
		if (textY > rendererObjectSet.totalHeight) {
			return true;
		}

		return false;
	}

	/**
	 * Frames text drawn with its baseline at top. The box starts textBaseLine above that baseline,
	 * spans the ascent height, and is padded by defaultRectOffsetInner on each side. Its width is
	 * measured with textContentPaint, which setTextSize keeps at the heads' size.
	 */
	private RectF calcRect(float left, float top, RendererTextHead head) {
		RectF rect;
		float calcLeft = left - defaultRectOffsetInner;
		float calcTop = top - rendererObjectSet.textBaseLine - defaultRectOffsetInner;
		float calcRight = getTextWidth(textContentPaint, head.text) + left + defaultRectOffsetInner;
		float calcBottom = getTextHeight(textContentPaint) + top - rendererObjectSet.textBaseLine + defaultRectOffsetInner;
		rect = new RectF(calcLeft, calcTop, calcRight, calcBottom);

		return rect;
	}

	private void calcHeadLine() {
		// assign each head to a line
		if (rendererObjectSet.textHeads != null && !rendererObjectSet.textHeads.isEmpty()) {
			// Without a measured width no head is placed, so each head keeps its previous line,
			// which is 0 for a new head.
			if (rendererObjectSet.lineWidth == 0) {
				return;
			}

			float sumLineLength = 0;
			float headLength = 0;

			int line = 1;
			int lineHeadCount = 0;
			for (int i = 0; i < rendererObjectSet.textHeads.size(); i++) {
				RendererTextHead head = rendererObjectSet.textHeads.get(i);

				if (head.text == null || head.text.equals("")) {
					// Heads with null or empty text are removed from the list itself. i steps back
					// so the next head is not skipped.
					rendererObjectSet.textHeads.remove(i);
					i--;
					continue;
				}

				// change line
				if (i > 0) {

					RendererTextHead lastHead = rendererObjectSet.textHeads.get(i - 1);
					sumLineLength += getTextWidth(textHeadPaint, lastHead.text) + defaultHeadContentInterval + defaultLineVSpacing;
				}

				// head size
				headLength = (defaultLineVSpacing
						+ this.defaultRectStrokeWidth * 2
						+ defaultRectOffsetOuter
						+ defaultRectOffsetInner)
						* (lineHeadCount + 1)
				;

				// The needed width grows with the head's position. With defaults, (3 + 8 + 1 + 3)
				// = 15 is multiplied by (lineHeadCount + 1), so the third head on a line needs 45
				// plus its text width, added to the earlier heads summed in sumLineLength.
				headLength += getTextWidth(textHeadPaint, head.text);

				// change line calc offset
				if (headLength + sumLineLength > rendererObjectSet.lineWidth) {
					// If the head does not fit after the ones already on the line, it starts a new
					// line and becomes the first head there.
					sumLineLength = 0;
					line++;
					lineHeadCount = 0;
				}

				head.line = line;
				lineHeadCount++;

				if (defaultLineHSpacing < this.defaultRectStrokeWidth) {
					defaultLineHSpacing = this.defaultRectStrokeWidth;
				}
			}
		}
	}

	/**
	 * 为了文本居中，需要获取到绘制的时候Y方向的起点
	 *
	 * @param paint 画笔
	 * @return 文字居中的baseLine
	 */
	private int calcTextBaseLine(Paint paint) {
		int calcResult = 0;

		if (paint != null) {
			float textHeight = getTextHeight(paint);
			Paint.FontMetricsInt fmi = paint.getFontMetricsInt();

			// Example: textHeight 28, top -30 and bottom 8 give (28 - 8 - 30) / 2 + 30 = 25.
			calcResult = (int) ((textHeight - fmi.bottom + fmi.top) / 2 - fmi.top);
		}

		return calcResult;
	}

	private float getTextWidth(Paint paint, String str) {
		float rtn = 0f;

		if (paint != null && str != null && !str.equals("")) {
			rtn = paint.measureText(str);
		}

		return rtn;
	}

	private float getTextHeight(Paint paint) {
		float rtn = 0f;

		if (paint != null) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			float abs = Math.abs(fm.ascent);

			rtn = abs;
			rtn = Math.round(rtn);
		}

		return rtn;
	}

	/**
	 * a text head drawn inside a rounded border
	 */
	public static class RendererTextHead {
		public String text;
		public int color = Color.RED;
		/**
		 * textRect is overwritten by each drawing pass with the head's border box. line stays 0
		 * until calcHeadLine runs with a known width.
		 */
		public RectF textRect = new RectF();
		public PointF textHeadBorderRectRound = new PointF(10, 10);

		public int line;

		public RendererTextHead() {
		}

		public void setColor(String color) {
			this.color = Color.parseColor(color);
		}
	}

	/**
	 * holds the content, heads and layout values used for drawing
	 */
	private class RendererObjectSet {
		public static final float DEFAULT_RECT_STROKE_WIDTH = 5;
		public String textContent = "";
		public ArrayList<RendererTextHead> textHeads = new ArrayList<>();
		public int lineWidth;
		public int totalHeight;

		public int textSize;
		public int textBaseLine;
		public float textSpacing;

		public int textHeadColor;
		public int textContentColor;

		public RendererObjectSet() {
		}
	}
}
