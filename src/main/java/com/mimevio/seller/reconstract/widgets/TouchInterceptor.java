/*
 * A FrameLayout that offers each touch event to an optional listener before normal dispatch; when
 * the listener returns true the event is consumed and children never see it, otherwise dispatch
 * goes on as usual.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptor extends FrameLayout {
	
	private OnTouchListener mTouchInterceptor;

	public TouchInterceptor(Context context) {
		super(context);
	}
	
	public TouchInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TouchInterceptor(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public void setTouchInterceptor(OnTouchListener l) {
		mTouchInterceptor = l;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Checked in dispatchTouchEvent, ahead of onInterceptTouchEvent and the children, so the
		// listener sees events that children would consume.
		if(mTouchInterceptor != null && mTouchInterceptor.onTouch(this, ev)) {
			return true;
		}
		else {
			return super.dispatchTouchEvent(ev);
		}
	}

}
