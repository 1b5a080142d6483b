/*
 * Loads the signed-in user's saved drafts from a DiaryDao table on a background thread, sorts them
 * newest first, and hands them as Diary objects to onResult on the main thread. get starts a new
 * AsyncDraft on each call, since an AsyncTask instance can be executed only once.
 */
package com.mimevio.seller.reconstract.diary.manager;

import android.os.AsyncTask;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DraftModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DraftTask  {


	DiaryDao<DraftModel> dao;
	public DraftTask(DiaryDao dao){
		this.dao = dao;
	}

	public void get(){
		new AsyncDraft(dao).execute();
	}

	/**
	 * The body is empty, so the drafts reach a caller only by overriding this method.
	 */
	public void onResult(List<Diary> result) {
		
	}

	
	public class AsyncDraft extends AsyncTask<Void, Void , List<Diary>>{

		public DiaryDao<DraftModel> dao;
		public AsyncDraft(DiaryDao<DraftModel> dao) {
			this.dao = dao;
		}

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected List<Diary> doInBackground(Void... params) {
			String userId = AccountService.getInstance().getUserId();
			// Rows are matched on the UserId column against the current user id from
			// AccountService.
			List<DraftModel> list = dao.queryForEq("UserId", userId);
			// 按时间倒序排序
			Collections.sort(list, new Comparator<DraftModel>() {
				@Override
				public int compare(DraftModel d1, DraftModel d2) {
					// Only the sign of the difference is used, giving 1, -1 or 0, so later stamps
					// sort first: compare(5, 9) gives 1, and the draft with 9 comes before the one
					// with 5.
					return (int) (d2.timeStamp - d1.timeStamp > 0 ? 1 :
						d2.timeStamp - d1.timeStamp < 0 ? -1 : 0);
				}
			});
			List<Diary> diaries = new ArrayList<>();
			for(DraftModel myDraft : list){
				diaries.add(myDraft.getDiary());
			}
			return diaries;
		}

		@Override
		protected void onPostExecute(List<Diary> diaries) {
			super.onPostExecute(diaries);
			DraftTask.this.onResult(diaries);
		}
	}
}
