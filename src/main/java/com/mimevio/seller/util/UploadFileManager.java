/*
 * Uploads one local file as a multipart POST and shows a loading dialog with the percentage
 * processed. doUpload is the entry point. It stores the caller's extra request parameters, then
 * either uploads at once on Wi-Fi or first asks the user to confirm on another network. With no
 * network it only shows a toast. upload adds the file under "data" and the access token to those
 * parameters, and sends them through AsyncHttpUtil. It reports the text response, or a status 500
 * failure, to the IYMTApiCallback and closes the dialog.
 */
package com.mimevio.seller.util;

import android.content.Context;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.AsyncHttpUtil;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.ui.dialog.WrapTextDialog;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

/**
 * 文件上传管理类
 */
@Deprecated
public class UploadFileManager {

	private Context context;
	String token = null;
	private LoadingDialog pdhProgress;// 自定义对画框
	private RequestParams otherParam;// 携带参数

	public UploadFileManager(Context mContext) {
		this.context = mContext;
		App.get().inject(this);
		// The token is read once, when the object is built. A token that changes later is not seen
		// by this instance.
		token = AccountService.getInstance().getAccessToken();
		pdhProgress = new LoadingDialog(context);
	}

	/**
	 * 上传文件
	 * 
	 * @param filePath
	 *            文件路径
	 * @param sUrl
	 *            路径
	 * @param callabck
	 *            回调借口
	 */
	private void upload(final String filePath, String sUrl,
			final IYMTApiCallback callabck) {
		pdhProgress.show();
		if (filePath == null || sUrl == null)
			return;

		final File file = new File(filePath);
		try {
			// put throws FileNotFoundException when the file is missing. That exception is only
			// printed, and the exists() check below then handles the missing file with a toast.
			otherParam.put("data", file);
			otherParam.put("AccessToken", token);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		if (file.exists()) {
			// The timeout is 60 * 1000 ms, which is 60 seconds.
			AsyncHttpUtil.setTimeout(60 * 1000);
			// The progress dialog cannot be dismissed by the user while the upload runs.
			pdhProgress.setCancelable(false);
			pdhProgress.setCanceledOnTouchOutside(false);
			AsyncHttpUtil.getClient().setUserAgent(
					MimevioApplication.instance().getUserAgent());
			AsyncHttpUtil.post(sUrl, otherParam, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int status, Header[] headers, String response) {
					callabck.onSuccess(response);
					pdhProgress.cancel();
				}

				@Override
				public void onFailure(int status, Header[] headers, String response,
						Throwable throwable) {
					// Both branches report the same thing: status 500 with the server's response
					// text, which may be null, as the message.
					if (response == null) {
						callabck.onFailed(new YMTAPIStatus(500, response));
						pdhProgress.cancel();
					} else {
						callabck.onFailed(new YMTAPIStatus(500, response));
						pdhProgress.cancel();
					}
				}

				@Override
				public void onProgress(long bytesWritten, long totalSize) {
					super.onProgress(bytesWritten, totalSize);
					// 上传进度显示
					int count = (int) ((bytesWritten * 1.0 / totalSize) * 100);
					pdhProgress.setText("已处理" + count + "%");
					if (count >= totalSize)
						pdhProgress.cancel();
				}

				@Override
				public void onRetry(int retryNo) {
					super.onRetry(retryNo);
				}
			});
		} else {
			if (!file.exists()) {
				pdhProgress.cancel();
				GlobalUtil.shortToast(context, "文件不存在...");
			}
		}
	}

	/**
	 * 执行上传操作，上传前根据网络环境提示用户
	 * 
	 * @param filPath
	 *            文件路径
	 * @param sUrl
	 *            路径
	 * @param callabck
	 *            回调借口
	 */
	public void doUpload(final String filPath, final String sUrl,
			RequestParams otherPar, final IYMTApiCallback callabck) {
		// upload reads otherParam, so it must be set here before either upload path runs. upload
		// is private and is reached only through this method.
		this.otherParam = otherPar;
		if (NetworkUtil.isNetworkAvailable(context)) {
			// On Wi-Fi the upload starts at once. Otherwise a dialog that cannot be cancelled lets
			// the user continue with the upload or dismiss the dialog.
			if (NetworkUtil.isWifiNetworkAvailable(context)) {
				upload(filPath, sUrl, callabck);
			} else {
				final WrapTextDialog dialog = new WrapTextDialog(context);
				dialog.setCancelable(false);
				dialog.setMessage("当前网络不是wifif状态，是否继续操作？")
						.setPositiveButton("继续", new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								upload(filPath, sUrl, callabck);
							}
						}).setNegativeButton("取消", new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						}).show();
			}
		} else {
			// With no network, nothing is sent and the callback is never called.
			GlobalUtil.shortToast(context, "网络不给力啊，请稍后重试");
		}
	}
}
