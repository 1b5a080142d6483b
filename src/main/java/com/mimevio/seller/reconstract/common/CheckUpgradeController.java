/*
 * Asks the server for version information and reacts with dialogs: an optional or a forced upgrade
 * prompt, and a re-login prompt when the server reports the access token as invalid. checkUpdate
 * starts the request, and its callback feeds logic. logic stores the download address in url
 * before any dialog can be clicked, so the click handler reads the current value. Both prompts can
 * appear for a single response.
 */
package com.mimevio.seller.reconstract.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mimevio.seller.R;
import com.mimevio.seller.models.CheckVersion;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

/**
 * 检查登录状态和检查更新
 */
public class CheckUpgradeController {
	private Context mContext = null;
	private String url = null;

	private CheckUpgradeController(Context context) {
		mContext = context;
	}

	public static CheckUpgradeController creater(Context context) {
		return new CheckUpgradeController(context);
	}

	/**
	 * 检查更新
	 * 
	 */
	public void checkUpdate() {
		CommonRequest.checkVersion(new DataCallBack() {

			@Override
			public void onSuccess(Object data) {
				CheckUpgradeController.this.logic((CheckVersion) data);
			}

		});
	}

	/**
	 * 自动登录逻辑处理
	 * 
	 * @param data
	 */
	private void logic(CheckVersion data) {
		// Status 2 gives an optional prompt, 3 a forced one, and any other value no prompt; the
		// token check below runs whatever the status is.
		if (data != null && data.Result != null) {
			CheckVersion.VersionInfor version = data.Result;
			url = version.AppAddress;
			switch (version.VersionStatus) {
			case 2:// 2:提示升级，非强制性
				showAlertWindow(false, version.DisplayText);
				break;
			case 3:// 3:强制升级弹出提示框不消失（点击立即升级关闭应用程序）
				showAlertWindow(true, version.DisplayText);
				break;
			default:
				break;
			}

			if (!version.AccessTokenIsValid) {
				reLogin();
			}
		}

	}

	private void reLogin() {
		MimevioDialog.createBuilder(mContext, 3)
				.setTitle("登录失效,请重新登录").setCancelable(false)
				.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

					@Override
					public void onClick(View v, MimevioDialog.ClickType type) {
						// The stored context is cast to Activity here, so the controller must be
						// created from an Activity.
						CommonRequest.cancelAuthorize((Activity) mContext);
					}
				}).show();
	}

	/**
	 * 显示更新对话框
	 * 
	 * @param isForce
	 *            是否强制更新
	 * @param infor
	 *            更新信息
	 */
	private void showAlertWindow(final boolean isForce, String infor) {
		MimevioDialog.createBuilder(mContext, 2).setTitle("版本升级")
				.setMessage(infor)
				.setCancelName(isForce ? mContext.getString(R.string.exist_label) : "取消")
				.setCancelable(false)
				.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

					@Override
					public void onClick(View v, MimevioDialog.ClickType type) {
						if (type == MimevioDialog.ClickType.CONFIRM) {
							mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
						}

						// In the forced case both buttons end the app, and the confirm button has
						// already fired the VIEW intent for url before that happens.
						if (isForce) {
							forceOut();
						}
					}
				}).show();
	}

	/**
	 * 强制退出
	 * 
	 */
	private void forceOut() {
		ActivityManager.exitApp();
	}
}
