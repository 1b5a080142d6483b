/*
 * Swipe-to-refresh layout that lets mostly horizontal drags pass to its children instead of
 * starting a refresh. It remembers the last touch point and, on each move, compares horizontal
 * with vertical travel since the previous event to decide whether the refresh logic may intercept.
 */
package com.mimevio.seller.reconstract.web;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class YmtRefreshLayout extends SwipeRefreshLayout {
    /**
     * Last seen touch position, overwritten on every down and move event.
     */
    float startX;
    float startY;

    public YmtRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YmtRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // The refresh gesture records its start point on the down event.
                flag = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动方向的角度
                // 获得距离上一次事件move的偏移量
                float disX = ev.getX() - startX;
                float disY = ev.getY() - startY;
                // Updated on every move, so the next check measures only the step since the
                // previous event and not the whole drag.
                startX = ev.getX();
                startY = ev.getY();
                // tan(PI/3) is about 1.732, so the refresh logic sees the move only when it is
                // steeper than 30 degrees from horizontal. For example, dx=10 and dy=10 give 1,
                // which the refresh logic sees, while dx=20 and dy=5 give 4, which is left to the
                // child. With dy=0 and dx nonzero the ratio is Infinity and the move counts as
                // horizontal. With both at 0 the ratio is NaN, the test is false, and the move is
                // not intercepted.
                if (Math.abs(disX) / Math.abs(disY) < Math.tan(Math.PI / 3)) {
                    flag = super.onInterceptTouchEvent(ev);
                } else {// 横向滑动则不拦截事件
                    flag = false;
                }
                break;
            default:
                flag = super.onInterceptTouchEvent(ev);
                break;
        }

        return flag;
    }
}
