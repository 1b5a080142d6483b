/*
 * Wraps a runnable DownloadTask so it can run as a FutureTask and still be reached through
 * getTask.
 */
package com.mimevio.seller.cache;

import java.util.concurrent.FutureTask;

public class CacheFutureTask extends FutureTask<Object>{
	private final DownloadTask mTask;
	CacheFutureTask(DownloadTask task, Object result) {
		super(task, result);
		mTask = task;
	}
	DownloadTask getTask() {
		return mTask;
	}
}
