/*
 * Lets the refresh layout intercept a touch only when the finger moves mostly up or down. Each
 * move event is compared with the previous point, not with the down point, and the refresh layout
 * gets the event only when its horizontal-to-vertical ratio is below tan 60 degrees. The web view
 * is only stored by its setter.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Refresh layout that only lets the pull-to-refresh intercept mostly vertical moves.
 */
public class YmtRefreshLayout extends SwipeRefreshLayout{
    WebView webView;
    float startX;
    float startY;

    public YmtRefreshLayout(Context context){
        super(context);
    }

    public YmtRefreshLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        boolean hasIntercept = false;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // The refresh gesture records its start point on the down event.
                hasIntercept = super.onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                float disX = currentX - startX;
                float disY = currentY - startY;
                // Saving the current point makes each move measure only its step since the
                // previous event.
                startX = currentX;
                startY = currentY;

                // tan of 60 degrees
                double tan = Math.tan(1.0471975511965976);
                // For a step of 10 across and 10 down, k is 1, below about 1.732, so refresh may
                // intercept; for 30 across and 10 down, k is 3 and the gesture is left to
                // children. With no vertical movement, k is infinite or NaN, and both fail the
                // test.
                float k = Math.abs(disX) / Math.abs(disY);
                if (k < tan){
                    hasIntercept = super.onInterceptTouchEvent(event);
                } else{
                    hasIntercept = false;
                }
                break;
            default:
                hasIntercept = super.onInterceptTouchEvent(event);
                break;
        }
        return hasIntercept;
    }

    public void setWebView(WebView webView){
        this.webView = webView;
    }
}
