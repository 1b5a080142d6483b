package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 预览大图：图片居中适配，双指缩放（1 到 4 倍），放大后单指拖动；未放大时点击照常响应。
 */
public class TouchImageView extends com.mimevio.seller.widgets.TouchImageView {

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 不做双击缩放
        gestureDetector.setOnDoubleTapListener(null);
    }

    /** 未放大时单指触摸按普通 View 处理，点击交给 setOnClickListener */
    @Override
    protected boolean isPlainTouch(MotionEvent event) {
        return getScale() <= 1f && event.getPointerCount() == 1;
    }
}
