/*
 * Lazily creates one shared instance that owns a single EventListener, so the down and up events
 * from successive calls update the same recorded state.
 */
package com.tortanix.tracker.automation;

import android.view.MotionEvent;
import android.view.View;

public class PageListener {
	private static PageListener instance;
	private EventListener eventListener;

	private PageListener() {
		this.eventListener = new EventListener();
	}
	
	public static PageListener getInstance(){
		if (instance == null) {
			instance = new PageListener();
		}
		return instance;
	}

	public void dispatchTouchEvent(View v, MotionEvent event) {
		this.eventListener.dispatchTouchEvent(v, event);
	}
}
