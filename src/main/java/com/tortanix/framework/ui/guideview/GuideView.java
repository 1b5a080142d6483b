package com.tortanix.framework.ui.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay that walks the user through registered steps: it dims the screen except a hole
 * around the step's target view and shows the step's tip view beside it. show starts at the first
 * step, showNext moves on (after the last step the overlay hides and forgets its steps).
 */
public class GuideView extends FrameLayout {

    private final List<GuideItem> items = new ArrayList<GuideItem>();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private int current = -1;
    private boolean dim = true;
    private boolean animate = true;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        maskPaint.setColor(0xB2000000);
        setVisibility(GONE);
    }

    /**
     * dim tells whether the screen around the hole is darkened.
     */
    public void init(Activity activity, boolean dim) {
        this.dim = dim;
    }

    /**
     * Adds a step; a step without a target (or a hidden target) is skipped.
     */
    public void regist(GuideItem.Shape shape, View target, int paddingX, int paddingY, View tipView,
            GuideItem.TipDirection tipDirection, int tipDistance, GuideItem.TipGravity tipGravity, int tipOffset,
            int inAnimation, int outAnimation, View.OnClickListener onLeave) {
        if (target == null || target.getVisibility() != VISIBLE) {
            return;
        }
        items.add(new GuideItem(shape, target, paddingX, paddingY, tipView, tipDirection, tipDistance, tipGravity,
                tipOffset, inAnimation, outAnimation, onLeave));
    }

    public void show(boolean animate) {
        this.animate = animate;
        if (items.isEmpty()) {
            return;
        }
        setVisibility(VISIBLE);
        bringToFront();
        current = 0;
        display(items.get(0));
    }

    public void showNext() {
        if (current < 0 || current >= items.size()) {
            reset();
            return;
        }
        GuideItem leaving = items.get(current);
        if (leaving.onLeave != null) {
            leaving.onLeave.onClick(this);
        }
        if (animate && leaving.tipView != null && leaving.outAnimation != 0) {
            leaving.tipView.startAnimation(AnimationUtils.loadAnimation(getContext(), leaving.outAnimation));
        }
        current++;
        if (current >= items.size()) {
            reset();
        } else {
            display(items.get(current));
        }
    }

    /**
     * Hides the overlay and forgets every step.
     */
    public void reset() {
        items.clear();
        current = -1;
        removeAllViews();
        setVisibility(GONE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void display(GuideItem item) {
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationOnScreen(own);
        item.target.getLocationOnScreen(target);
        float left = target[0] - own[0] - dp(item.paddingX);
        float top = target[1] - own[1] - dp(item.paddingY);
        hole.set(left, top, left + item.target.getWidth() + 2 * dp(item.paddingX),
                top + item.target.getHeight() + 2 * dp(item.paddingY));
        removeAllViews();
        if (item.tipView != null) {
            if (item.tipView.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.tipView.getParent()).removeView(item.tipView);
            }
            item.tipView.setVisibility(VISIBLE);
            item.tipView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int tipWidth = item.tipView.getMeasuredWidth();
            int tipHeight = item.tipView.getMeasuredHeight();
            float x;
            if (item.tipGravity == GuideItem.TipGravity.Left) {
                x = hole.left;
            } else if (item.tipGravity == GuideItem.TipGravity.Right) {
                x = hole.right - tipWidth;
            } else {
                x = hole.centerX() - tipWidth / 2f;
            }
            x += dp(item.tipOffset);
            float y = item.tipDirection == GuideItem.TipDirection.Top ? hole.top - tipHeight - dp(item.tipDistance)
                    : hole.bottom + dp(item.tipDistance);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Math.max(0, Math.round(x));
            lp.topMargin = Math.max(0, Math.round(y));
            addView(item.tipView, lp);
            if (animate && item.inAnimation != 0) {
                item.tipView.startAnimation(AnimationUtils.loadAnimation(getContext(), item.inAnimation));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!dim || current < 0 || current >= items.size()) {
            return;
        }
        GuideItem item = items.get(current);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (item.shape == GuideItem.Shape.Circle) {
            path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
        } else if (item.shape == GuideItem.Shape.CornerRectangle) {
            path.addRoundRect(hole, dp(6), dp(6), Path.Direction.CW);
        } else {
            path.addRect(hole, Path.Direction.CW);
        }
        canvas.drawPath(path, maskPaint);
    }
}
