package com.mimevio.seller.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按 createMask 返回的形状裁剪显示的 ImageView（遮罩中不透明处显示图片）
 */
public abstract class MaskedImage extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mask;

    public MaskedImage(Context context) {
        super(context);
        init();
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * 与 view 同尺寸的遮罩
     */
    public abstract Bitmap createMask();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        if (mask == null) {
            mask = createMask();
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
