package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按宽高比（setScaleRatio）确定高度的图片，与 AutoScaledFrameImageView 相同
 */
public class AutoScaleImageView extends AutoScaledFrameImageView {

    public AutoScaleImageView(Context context) {
        super(context);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
