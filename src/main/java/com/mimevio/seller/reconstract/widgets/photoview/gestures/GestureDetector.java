/*
 * Contract for a touch detector that reports scale and drag state and forwards recognized gestures
 * to a listener.
 */
package com.mimevio.seller.reconstract.widgets.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);
}
