/*
 * Uploads a diary's cover picture when it is a local path, then creates or updates the diary
 * through DiaryManager, reporting each step by posting one shared PublishDiaryEvent on EventBus.
 * start either counts the cover as already uploaded, when it is an "http" URL, or uploads it; the
 * upload callback writes the returned URL back into the diary's MediaInfo before calling progress.
 * progress turns a success count into the create call and a failure count into failed. The event's
 * state field carries the outcome: 1 on restart, 0 after the diary is saved, -1 on failure and 2
 * on cancel.
 */
package com.mimevio.seller.reconstract.diary.longnotes.task;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.diary.manager.AutoClearTasker;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.diary.video.model.MediaInfo;
import com.mimevio.seller.reconstract.msg.model.UploadPictureEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import de.greenrobot.event.EventBus;

/**
 * 上传视频
 */
public class UploadVideoTask implements ITask {
	/**
	 * Reused for every post, so listeners always see the latest progress and state of this one
	 * task, keyed by the note id.
	 */
	private PublishDiaryEvent event = null;
	private int failedCount = 0;
	private int successCount = 0;
	private AutoClearTasker autoClearFailTasker;
	/**
	 * Starts at -1, is set to 0 by start and back to -1 by failed; getTaskState returns it.
	 */
	public int taskerState = -1;
	private Diary diary;

	public UploadVideoTask(Diary diary) {
		this.diary = diary;
		init();
	}

	@Override
	public void init() {
		// Needs diary and its MediaInfo to be set, because the id and cover path are read here.
		event = new PublishDiaryEvent(getTaskerId(), 1);
		event.timeStamp = diary.saveTime;
		event.imagePath = diary.MediaInfo.CoverPicUrl;
	}

	@Override
	public void progress() {
		// The event is posted with progress 100 before createDiary's asynchronous result, which
		// posts again with state 0.
		if (successCount > 0) {
			event.progress = 100;
			createDiary();
		}

		if (failedCount > 0) {
			failed();
		}

		EventBus.getDefault().post(event);
	}

	private void createDiary() {
		DiaryManager.getInstance().createOrUpdateDiary(diary,
				new DataCallBack() {

					@Override
					public void onSuccess(Object data) {

						event.state = 0;
						EventBus.getDefault().post(event);
					}

					@Override
					public void onFailed(YMTAPIStatus status) {
						failed();
						// Status 100 cancels after failing, so listeners get state -1 and then 2.
						if (status.Status == 100) {
							cancel();
						}
						GlobalUtil.shortToast(status.Msg);
					}

				});
	}

	@Override
	public void start() {
		taskerState = 0;
		if (diary.MediaInfo.CoverPicUrl.startsWith("http")) {
			successCount++;
			progress();
		} else {
			String path = diary.MediaInfo.CoverPicUrl;
			DiaryManager.getInstance().uploadImage(path,
					new UploadImageCallBack(diary.MediaInfo), getTaskerId());
		}
	}

	@Override
	public void stop() {

	}

	@Override
	public void failed() {
		taskerState = -1;
		event.state = -1;
		EventBus.getDefault().post(event);
		// At most one clear tasker runs; a new one starts only when none exists or the last one
		// was cancelled.
		if (autoClearFailTasker == null || autoClearFailTasker.isCancelled()) {
			autoClearFailTasker = new AutoClearTasker();
			autoClearFailTasker.startClear();
		}
	}

	@Override
	public void cancel() {
		event.state = 2;
		EventBus.getDefault().post(event);
		if (autoClearFailTasker != null && !autoClearFailTasker.isCancelled()) {
			autoClearFailTasker.cancelClear();
		}
	}

	@Override
	public void restart() {
		event.state = 1;
		EventBus.getDefault().post(event);
		// Counters are zeroed before start so the new run counts from zero.
		failedCount = 0;
		successCount = 0;
		start();
	}

	@Override
	public String getTaskerId() {
		return diary.NoteId;
	}

	@Override
	public int getTaskState() {
		return taskerState;
	}

	private class UploadImageCallBack extends YMTApiCallback {
		private MediaInfo mediaInfo = null;

		public UploadImageCallBack(MediaInfo mediaInfo) {
			super();
			this.mediaInfo = mediaInfo;
		}

		@Override
		public void onSuccess(Object data) {
			super.onSuccess(data);
			UploadPictureEntity uploadImageModel = (UploadPictureEntity) data;
			if (uploadImageModel != null) {
				mediaInfo.CoverPicUrl = uploadImageModel.PicUrl;
				successCount++;
				progress();
			} else {
				onFailure();
			}
		}

		@Override
		public void onFailed(YMTAPIStatus status) {
			super.onFailed(status);
			failed();
			if (status.Status == 100) {
				cancel();
			}
			GlobalUtil.shortToast(status.Msg);
		}

		private void onFailure() {
			failedCount++;
			progress();
		}
	}
}
