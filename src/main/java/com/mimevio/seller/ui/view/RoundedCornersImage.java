/*
 * Supplies its MaskedImage base with a mask: a bitmap the size of the view holding an anti-aliased
 * black rounded rectangle whose corners have a radius of 5 density-independent pixels.
 */
package com.mimevio.seller.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.mimevio.seller.util.DeviceUtil;

public class RoundedCornersImage extends MaskedImage {

    private int cornerRadius;

    public RoundedCornersImage(final Context context) {
        super(context);
        init();
    }

    public RoundedCornersImage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedCornersImage(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The cast truncates: at density 1.5 the radius is 7 pixels, not 7.5.
     */
    private void init() {
        cornerRadius = (int) (5 * DeviceUtil.getScreenDensity(getContext()));
    }

    @Override
    public Bitmap createMask() {
        // Width and height must be above zero, since Bitmap.createBitmap rejects a zero size, so
        // this only works after the view has been laid out.
        final int w = getWidth(), h = getHeight();

        final Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        final Bitmap mask = Bitmap.createBitmap(w, h, conf);

        final Canvas canvas = new Canvas(mask);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        // cornerRadius is already in pixels; with density 2 it gives r = 10 pixels.
        int r = cornerRadius;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, paint);
        return mask;
    }

    /**
     * Converts with the screen density and rounds: 3 dp at density 1.5 gives 4.5, which rounds to
     * 5.
     */
    public int dipToPx(final Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return roundUp(dp * scale);
    }

    /**
     * Adds 0.5 and truncates, so 2.4 gives 2 and 2.5 gives 3 for non-negative values.
     */
    public int roundUp(float f) {
        return (int) (0.5f + f);
    }

}
