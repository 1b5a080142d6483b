/*
 * A ViewPager subclass with the two standard constructors and two point fields; it overrides no
 * ViewPager behavior.
 */
package com.rockerhieu.myView;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MyChildViewPager extends ViewPager {

	PointF downP = new PointF();
	PointF curP = new PointF();

	public MyChildViewPager(Context context) {
		super(context);
	}

	public MyChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
