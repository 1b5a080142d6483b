package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager 的圆点指示器（viewpagerindicator 的 CirclePageIndicator）
 */
public class CirclePageIndicator extends com.viewpagerindicator.CirclePageIndicator {

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
