/*
 * ViewPager that passes touch interception and handling to the base class but catches any
 * exception thrown there, prints its stack trace and reports the event as not handled.
 */
package com.mimevio.seller.reconstract.widgets.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述：处理子控件的缩放拖动事件
 * 
 */

public class PhotoViewPager extends ViewPager {

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoViewPager(Context context) {
		super(context);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		try {
			return super.onInterceptTouchEvent(arg0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// After a caught failure, returning false means the pager does not intercept, so the event
		// stays with its children.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			return super.onTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}
