/*
 * Uploads a batch of local pictures and reports one combined result. uploadPicture first tells the
 * shared UploadCallBack how many results to expect, then starts one upload per path. Each upload
 * compresses its image on an AsyncTask worker thread and posts the resulting RequestParams from
 * onPostExecute. An UploadPictureCallBack per path reports either the server's picture URL or the
 * original path back to the UploadCallBack, which fires onUploadSuccess or onUploadFailed once
 * every picture has answered.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.live.models.UploadProductPictureModel;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.tortanix.framework.http.AsyncHttpUtil;
import com.tortanix.framework.utils.JsonUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class UpLoadProductPictureManager {

	public static AccountService getAccountService() {
		return AccountService.getInstance();
	}

	/**
	 * 上传单个图片
	 * @param path
	 * @param callBack
	 */
	private static void upload(final String path, final AsyncHttpResponseHandler callBack) {
		AsyncTask<String, Void, RequestParams> jsonTask = new AsyncTask<String, Void, RequestParams>() {
			@Override
			protected RequestParams doInBackground(String... params) {
				RequestParams imgRrams = new RequestParams();
				InputStream uploadStream = null;
				try {
					File file = new File(path);
					// The picture is bounded by both edge and scale at 800, then compressed with
					// 1024 as the limit; the raw file is sent only when this yields no stream.
					Bitmap bitmap = BitmapUtils.compressMaxEdgeBitmap(path, 800);
					uploadStream = BitmapUtils.compressImage(
					        BitmapUtils.scaleBitmap(bitmap, 800f), 1024);
					if(uploadStream == null) {
						imgRrams.put("file", file);
					} else {
						imgRrams.put("file", uploadStream, file.getName());
					}
					imgRrams.put("AccessToken", getAccountService().getAccessToken());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return imgRrams;
			}

			protected void onPostExecute(RequestParams imgRrams) {
				AsyncHttpUtil.post(URLConstants.getUploadProductPicUrl(), imgRrams, callBack);
			}
		};
		// API 11 及以上并行执行
		if (Build.VERSION.SDK_INT >= 11) {
			jsonTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			jsonTask.execute();
		}
	}
	
	/**
	 * setCount must run before any upload starts, or the first result would see count 0 and fire
	 * early. An empty list sets count 0 but starts no uploads, so neither callback ever fires.
	 */
	public static void uploadPicture(List<String> pictures, final UploadCallBack callBack) {
		callBack.setCount(pictures.size());
		for(final String path : pictures) {
			upload(path, new UploadPictureCallBack(path, callBack));
		}
	}
	
	private static class UploadPictureCallBack extends AsyncHttpResponseHandler {
		private UploadCallBack callBack = null;
		private String path = null;
		public UploadPictureCallBack(String path, UploadCallBack callBack) {
			this.path = path;
			this.callBack = callBack;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
			String json = new String(bytes);
			UploadProductPictureModel model = JsonUtil.fromJson(json, UploadProductPictureModel.class);
			// A body without a parsed Result counts as a failed upload, the same as a transport
			// failure.
			if(model != null && model.Result != null) {
				callBack.addUrl(model.Result.PicUrl);
			} else {
				callBack.addPath(path);
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] bytes,
		        Throwable throwable) {
			callBack.addPath(path);
		}
	}
	
	public static abstract class UploadCallBack {
		private Handler mHandler = null;
		private List<String> urls = new ArrayList<String>();
		private List<String> paths = new ArrayList<String>();
		private int count = 0;
		
		public void setCount(int count) {
			this.count = count;
		}
		
		public UploadCallBack() {
			// Handler() needs a Looper on the creating thread, so UploadCallBack must be built on
			// such a thread.
			mHandler = new Handler();
		}
		
		public void addUrl(String url) {
			urls.add(url);
			checkUploadState();
		}
		
		public void addPath(String path) {
			paths.add(path);
			checkUploadState();
		}
		
		private void checkUploadState() {
			// Completion is declared only once the results reach count. For example, with count 3,
			// two URLs and one path, the third result gives 3 <= 3; since 2 != 3, onUploadFailed
			// runs.
			if(count <= urls.size() + paths.size()) {
				try {
					// Success requires every picture to have produced a URL; the failed local
					// paths stay available through getPaths.
					if (count == urls.size()) {
						onUploadSuccess();
					} else {
						onUploadFailed();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
						
			}
		}
		
		public List<String> getUrls() {
			return urls;
		}
		
		public List<String> getPaths() {
			return paths;
		}
		
		public abstract void onUploadSuccess();
		public abstract void onUploadFailed();
	}
}
