package com.mimevio.seller.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.ui.view.CircleImageView;

/**
 * 圆形图片，与 CircleImageView 相同
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
