/*
 * Tracks paging of one activity's participant list over DiaryManager.getJionActivityUserList.
 * Refresh restarts at page 0 and remembers the activity id, and getMore asks for the next page of
 * that same activity.
 */
package com.mimevio.seller.reconstract.diary.manager;

import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

public class JoinUserController {
	
	int page = 0;
	String activityId;
	private DiaryManager diaryManager = null;

	public JoinUserController() {
		diaryManager  = DiaryManager.getInstance();
	}

	public void refreshJionActivityUserList(final String activityId,final YMTApiCallback callBack){
		// page advances only after callBack.onSuccess runs, so after a successful refresh page is
		// 1 and getMore asks for page 1; a failure leaves page unchanged, so the next call asks
		// for the same page again.
		page = 0;
		this.activityId = activityId;
		diaryManager.getJionActivityUserList(activityId, page, new YMTApiCallback() {

			@Override
			public void onSuccess(Object result) {
				callBack.onSuccess(result);
				page++;
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				callBack.onFailed(status);
			}
		});

	}

	public void getMoreJionActivityUserList(final YMTApiCallback callBack){

		// Uses the activityId saved by the last refresh, which is null if no refresh has run.
		diaryManager.getJionActivityUserList(activityId, page, new YMTApiCallback() {

			@Override
			public void onSuccess(Object result) {
				callBack.onSuccess(result);
				page++;
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				callBack.onFailed(status);
			}
		});

	}

}
