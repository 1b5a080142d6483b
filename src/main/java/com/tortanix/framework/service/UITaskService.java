/*
 * Runs Runnables through an Android Handler created in start, which attaches to the looper of the
 * thread that calls start; before start and after stop, run, runDelayed and remove do nothing.
 */
package com.tortanix.framework.service;

import android.os.Handler;

public class UITaskService implements IUITaskService {
	Handler executeHandler = null;

	@Override
	public Class<?>[] getDependencyServices() {
		return null;
	}

	@Override
	public void start() {
		executeHandler = new Handler();
	}

	@Override
	public void stop() {
		if (executeHandler != null) {
			// Passing null drops every pending task and message.
			executeHandler.removeCallbacksAndMessages(null);
		}
		executeHandler = null;
	}

	@Override
	public void run(Runnable task) {
		if (executeHandler != null) {
			executeHandler.post(task);
		}
	}

	@Override
	public void runDelayed(Runnable task, int delayMilliseconds) {
		if (executeHandler != null) {
			executeHandler.postDelayed(task, delayMilliseconds);
		}
	}

	@Override
	public void remove(Runnable task) {
		if (executeHandler != null) {
			executeHandler.removeCallbacks(task);
		}
	}

	@Override
	public boolean canStop() {
		return true;
	}
}
