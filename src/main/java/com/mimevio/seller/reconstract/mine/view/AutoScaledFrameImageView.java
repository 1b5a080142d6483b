/*
 * An image view that keeps the width its parent measures and, when scaleRatio is positive, sets
 * the height to that width divided by the ratio. A ratio of zero or below keeps the superclass's
 * measured size.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.reconstract.widgets.FrameImageView;

/**
 * 帧动画和基本图形绘制图像View，宽度撑满，高度按一定比例自动调整
 *
 */
public class AutoScaledFrameImageView extends FrameImageView {
    // 宽:高,1:1为正方形
    //为0的时候使用原始大小，否则使用此比例
    public float scaleRatio = 0;

    public AutoScaledFrameImageView(Context context) {
        super(context);
    }

    public AutoScaledFrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (scaleRatio <= 0)
            return;

        int width = getMeasuredWidth();
        // For example, width 300 with ratio 1.5 gives height 200; the cast truncates any fraction.
        int height = (int) (width / scaleRatio);

        setMeasuredDimension(width, height);
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }
}
