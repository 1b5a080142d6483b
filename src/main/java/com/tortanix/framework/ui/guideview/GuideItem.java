package com.tortanix.framework.ui.guideview;

import android.view.View;

/**
 * One step of a guide: the view it points at (with extra padding around it), the shape of the
 * hole cut for it, and the tip view shown beside it (direction, distance, alignment and shift,
 * in dp), with the tip's enter and exit animations.
 */
public class GuideItem {

    public enum Shape {
        Rectangle, CornerRectangle, Circle
    }

    public enum TipDirection {
        Top, Bottom
    }

    public enum TipGravity {
        Left, Center, Right
    }

    public final Shape shape;
    public final View target;
    public final int paddingX;
    public final int paddingY;
    public final View tipView;
    public final TipDirection tipDirection;
    public final int tipDistance;
    public final TipGravity tipGravity;
    public final int tipOffset;
    public final int inAnimation;
    public final int outAnimation;
    public final View.OnClickListener onLeave;

    public GuideItem(Shape shape, View target, int paddingX, int paddingY, View tipView, TipDirection tipDirection,
            int tipDistance, TipGravity tipGravity, int tipOffset, int inAnimation, int outAnimation,
            View.OnClickListener onLeave) {
        this.shape = shape;
        this.target = target;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.tipView = tipView;
        this.tipDirection = tipDirection;
        this.tipDistance = tipDistance;
        this.tipGravity = tipGravity;
        this.tipOffset = tipOffset;
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
        this.onLeave = onLeave;
    }
}
