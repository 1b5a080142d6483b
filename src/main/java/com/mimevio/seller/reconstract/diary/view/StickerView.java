package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 贴在图片上的一张贴纸，铺满覆盖层。选中（setFocusable(true)）时画出边框、左上角删除钮和右下角控制钮：
 * 拖动贴纸移动，拖动控制钮缩放旋转，点删除钮移除。未选中时不接收触摸。
 */
public class StickerView extends View {

    public interface OnStickerDeleteListener {
        void onDelete(StickerView stickerView);
    }

    private static final float HANDLE_RADIUS = 24f;

    /** 贴纸在贴纸表里的位置 */
    public int position;

    private Bitmap mark;
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean focused = true;
    private OnStickerDeleteListener deleteListener;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int CONTROL = 2;
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * 贴纸放在覆盖层（width x height）中央，宽为覆盖层的三分之一。
     */
    public void setWaterMark(Bitmap bitmap, int width, int height) {
        mark = bitmap;
        matrix.reset();
        if (mark != null && mark.getWidth() > 0 && width > 0 && height > 0) {
            float scale = width / 3f / mark.getWidth();
            matrix.postScale(scale, scale);
            matrix.postTranslate((width - mark.getWidth() * scale) / 2f, (height - mark.getHeight() * scale) / 2f);
        }
        invalidate();
    }

    public void addTo(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        focused = focusable;
        invalidate();
    }

    private float[] corners() {
        float[] pts = {0, 0, mark.getWidth(), 0, mark.getWidth(), mark.getHeight(), 0, mark.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    /** 贴纸所占的矩形（视图坐标） */
    public RectF getContentRect() {
        RectF rect = new RectF();
        if (mark != null) {
            rect.set(0, 0, mark.getWidth(), mark.getHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    private static boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= HANDLE_RADIUS * 1.5f;
    }

    public boolean isInDelete(float x, float y) {
        if (mark == null) {
            return false;
        }
        float[] p = corners();
        return near(x, y, p[0], p[1]);
    }

    public boolean isInController(float x, float y) {
        if (mark == null) {
            return false;
        }
        float[] p = corners();
        return near(x, y, p[4], p[5]);
    }

    /**
     * 贴纸按它在视图里的位置画到一张 width x height 的透明图上（用于合成到原图）。
     */
    public Bitmap getBitmap(int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (mark != null && getWidth() > 0 && getHeight() > 0) {
            Canvas canvas = new Canvas(out);
            Matrix m = new Matrix(matrix);
            m.postScale((float) width / getWidth(), (float) height / getHeight());
            canvas.drawBitmap(mark, m, null);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mark == null) {
            return;
        }
        canvas.drawBitmap(mark, matrix, null);
        if (focused) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(p[0], p[1], HANDLE_RADIUS, handlePaint);
            canvas.drawCircle(p[4], p[5], HANDLE_RADIUS, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!focused || mark == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isInDelete(x, y)) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(this);
                    }
                    if (deleteListener != null) {
                        deleteListener.onDelete(this);
                    }
                    return true;
                }
                if (isInController(x, y)) {
                    mode = CONTROL;
                } else if (getContentRect().contains(x, y)) {
                    mode = DRAG;
                } else {
                    mode = NONE;
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == CONTROL) {
                    RectF rect = getContentRect();
                    float cx = rect.centerX();
                    float cy = rect.centerY();
                    float before = (float) Math.hypot(lastX - cx, lastY - cy);
                    float after = (float) Math.hypot(x - cx, y - cy);
                    if (before > 0 && after > 0) {
                        float scale = after / before;
                        matrix.postScale(scale, scale, cx, cy);
                    }
                    double angle = Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postRotate((float) angle, cx, cy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                mode = NONE;
                return true;
        }
    }
}
