/*
 * Uploads bitmaps to a URL on a background task and reports results on the UI task. The
 * single-image doUpload reports the PicUrl from a Status 200 JSON response, or null on any
 * failure. The list doUpload is guarded by the running flag: a call made while a batch is in
 * progress only reports onHasRunning(true). Otherwise it reports onHasRunning(false), then either
 * success with every URL or failure with the failed bitmaps plus the URLs gained. Listeners live
 * in fields, so a newer call redirects callbacks that are still pending.
 */
package com.mimevio.seller.services;

import android.graphics.Bitmap;

import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.service.IAsyncTaskService;
import com.tortanix.framework.service.IUITaskService;
import com.tortanix.framework.utils.HttpHelper;
import com.tortanix.framework.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UploadService implements IUploadService {

	@Inject
	IAsyncTaskService asyncTask;

	@Inject
	IUITaskService uiTask;

	final String PATH_STATUS = "Status";
	/**
	 * Slash-separated path into the response JSON: the PicUrl field inside the Result object.
	 */
	final String PATH_PICURL = "Result/PicUrl";

	/**
	 * Volatile so the background task's reset to false is seen by later callers on other threads.
	 */
	volatile boolean running = false;
	onMultipleListener mulitpleListener;
	OnSingleListener singleListener;

	@Override
	public void doUpload(final String url, final Map<String, String> params,
			final Bitmap bitmap, OnSingleListener listener) {
		this.singleListener = listener;
		Runnable task = new Runnable() {
			@Override
			public void run() {
				HttpHelper.Response response = HttpHelper.upload(url, params, bitmap);

				if (response == null) {
					doSingleCallBack(null);
					return;
				}

				Logger.debug(response.getBody());
				JSONObject joBase = JsonHelper.parse(response.getBody());
				if (joBase != null) {

					// Only a Status of 200 counts as success. Any other status, or a body that
					// does not parse, delivers null to the listener.
					if (JsonHelper.selectInteger(joBase, PATH_STATUS)
							.intValue() == 200) {
						String picUrl = JsonHelper.selectString(joBase,
								PATH_PICURL);
						doSingleCallBack(picUrl);
					} else
						doSingleCallBack(null);
				} else {
					doSingleCallBack(null);
				}
			}
		};
		// Without an injected async service, the upload blocks the calling thread.
		if (asyncTask != null) {
			asyncTask.run(task);
		} else
			task.run();
	}

	/**
	 * The listener is read when the UI runnable executes, not when it is queued.
	 */
	private void doSingleCallBack(final String url) {
		uiTask.run(new Runnable() {
			@Override
			public void run() {
				if (singleListener != null) {
					singleListener.onCompleted(url);
				}
			}
		});
	}

	@Override
	public void doUpload(final String url, final Map<String, String> params,
			final List<Bitmap> bitmaps, onMultipleListener listener) {
		this.mulitpleListener = listener;
		// 如果正在上传，则返回已经在上传的状态
		final boolean busy;
		// Reading and setting the flag under one lock means that of two concurrent callers only
		// one sees false and starts a batch.
		synchronized (this) {
			busy = running;
			running = true;
		}
		if (busy) {
			onMultiHasRunning(true);
		} else {
			onMultiHasRunning(false);

			Runnable task = new Runnable() {
				@Override
				public void run() {
					running = true;
					// 成功的链接列表
					List<String> succUrls = new ArrayList<String>();
					// 失败的图片列表
					List<Bitmap> failBps = new ArrayList<Bitmap>();
					// Bitmaps upload one at a time, and a failure does not stop the rest. For
					// example, with three bitmaps where the second gets status 500, failBps holds
					// the second, succUrls holds two URLs, and onFailure is called.
					for (Bitmap bitmap : bitmaps) {

						HttpHelper.Response response = HttpHelper
								.upload(url, params, bitmap);

						if (response == null) {
							failBps.add(bitmap);
							continue;
						}

						Logger.debug(response.getBody());
						JSONObject joBase = JsonHelper.parse(response.getBody());

						if (joBase != null) {

							if (JsonHelper.selectInteger(joBase, PATH_STATUS)
									.intValue() == 200) {
								String picUrl = JsonHelper.selectString(joBase,
										PATH_PICURL);
								succUrls.add(picUrl);
							} else {
								failBps.add(bitmap);
							}
						} else {
							failBps.add(bitmap);
						}
					}

					if (failBps.size() > 0) {
						onMulitFailure(failBps, succUrls);
					} else
						onMulitSuccess(succUrls);

					// The flag clears only after the result callback is queued, so a new batch can
					// start from then on.
					running = false;
				}
			};

			if (asyncTask != null)
				asyncTask.run(task);
			else
				task.run();
		}

	}

	private void onMultiHasRunning(final boolean running) {
		uiTask.run(new Runnable() {
			@Override
			public void run() {
				if (mulitpleListener != null) {
					mulitpleListener.onHasRunning(running);
				}
			}
		});
	}

	private void onMulitFailure(final List<Bitmap> failedBps,
			final List<String> succUrls) {
		uiTask.run(new Runnable() {
			@Override
			public void run() {
				if (mulitpleListener != null) {
					mulitpleListener.onFailure(failedBps, succUrls);
				}
			}
		});
	}

	private void onMulitSuccess(final List<String> succUrls) {
		uiTask.run(new Runnable() {
			@Override
			public void run() {
				if (mulitpleListener != null) {
					mulitpleListener.onSuccess(succUrls);
				}
			}
		});
	}

	/**
	 * This service declares no dependencies, its start and stop do nothing, and it can always be
	 * stopped.
	 */
	@Override
	public Class<?>[] getDependencyServices() {
		return null;
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {
	}

	@Override
	public boolean canStop() {
		return true;
	}

}
