// Stand-in for the live-room kit's TCHeartLayout: each favour adds a coloured heart that floats up and fades out.
package com.live.widget.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

public class TCHeartLayout extends FrameLayout {

    private static final int[] COLORS = {0xFFFF4081, 0xFFFF5252, 0xFFFFAB40, 0xFF7C4DFF, 0xFF40C4FF};
    private final Random random = new Random();

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFavor() {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        final View heart = new View(getContext());
        heart.setBackground(new Heart(COLORS[random.nextInt(COLORS.length)]));
        addView(heart, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = getHeight() > 0 ? getHeight() - size : size * 6;
        heart.animate()
                .translationY(-rise)
                .translationX((random.nextFloat() - 0.5f) * size * 2)
                .alpha(0f)
                .setDuration(2500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }

    /** Adds {@code count} hearts; nothing when it is not positive. */
    public void addFavor(int count) {
        for (int i = 0; i < count; i++) {
            addFavor();
        }
    }

    private static class Heart extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Heart(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            Path p = new Path();
            p.moveTo(w / 2, h * 0.9f);
            p.cubicTo(-w * 0.2f, h * 0.4f, w * 0.25f, -h * 0.1f, w / 2, h * 0.25f);
            p.cubicTo(w * 0.75f, -h * 0.1f, w * 1.2f, h * 0.4f, w / 2, h * 0.9f);
            canvas.drawPath(p, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
