/*
 * A FrameLayout that hands every touch event to one optional listener before dispatching it to its
 * children as usual.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 分发触摸事件前先通知监听者的 FrameLayout
 */
public class TouchFrame extends FrameLayout {
    public TouchFrame(Context context) {
        super(context);
    }

    public TouchFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private TouchEvent touchEvent;

    /**
     * The listener only observes: its callback returns nothing, so the event always continues to
     * super and the result comes from normal dispatch. Passing null to setTouchEvent stops the
     * notifications.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEvent != null) {
            touchEvent.dispatchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchEvent(TouchEvent touchEvent) {
        this.touchEvent = touchEvent;
    }

    public interface TouchEvent {
        public void dispatchEvent(MotionEvent ev);
    }
}
