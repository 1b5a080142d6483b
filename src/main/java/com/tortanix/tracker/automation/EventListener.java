/*
 * Tells taps from scrolls by comparing the raw screen positions of each down and up event, and
 * passes taps to a ViewManager search at the release point; other actions are ignored.
 */
package com.tortanix.tracker.automation;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tortanix.tracker.utils.CommonUtil;

/**
 * 为指定页面中的View全局监听点击事件
 * (需要在合适的时机手动调用)
 */
public class EventListener {
	private int downX;
	private int downY;
	private int upX;
	private int upY;
	private int eventOffsetX;
	private int eventOffsetY;
	private static int maxOffsetX = 30;
	private static int maxOffsetY = 30;
	
	public void dispatchTouchEvent(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			upX = (int) event.getRawX();
			upY = (int) event.getRawY();

			eventOffsetX = Math.abs(upX - downX);
			eventOffsetY = Math.abs(upY - downY);
			
			CommonUtil.Log(eventOffsetX +", " + eventOffsetY);
			
			// Both axes must move at most 30 pixels: down (100,200) to up (120,215) is a tap,
			// while up at (140,200) is a scroll; v must be a ViewGroup for the cast.
			if (eventOffsetX <= maxOffsetX && eventOffsetY <= maxOffsetY) {
				ViewManager viewManager = new ViewManager();
				viewManager.searchView((ViewGroup)v, upX, upY);
			} else {
				CommonUtil.Log("this is scroll event, not a click event.");
			}
		}
	}
	
}
