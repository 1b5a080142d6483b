// Stand-in for the live-room kit's TCSwipeAnimationController: a horizontal swipe slides the given view out to the right, a swipe back brings it in.
package com.live.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TCSwipeAnimationController {

    private final int touchSlop;
    private View view;
    private float downX;
    private float downY;

    public TCSwipeAnimationController(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        this.view = view;
    }

    /** Tracks the gesture; returns true so the rest of the gesture keeps coming here. */
    public boolean processEvent(MotionEvent event) {
        if (view == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop * 4 && Math.abs(dx) > Math.abs(dy)) {
                    float target = dx > 0 ? view.getWidth() : 0;
                    view.animate().translationX(target).setDuration(300).start();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
