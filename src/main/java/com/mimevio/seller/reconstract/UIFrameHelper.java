/*
 * Static entry points that start the main frame activity, optionally with a tab to select, plus
 * two MimevioDialog prompts. The tab is passed as the index extra that UIFrameActivity.initParams
 * reads both on creation and on a new intent.
 */
package com.mimevio.seller.reconstract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class UIFrameHelper {

	public static void openUIFramePager(Context context,UIPager pager){
		if(pager!=null){
			Intent intent = new Intent(context, UIFrameActivity.class);
			// The key must match the one UIFrameActivity reads. A null pager takes the else
			// branch, which sends no extra, so the activity selects no tab.
			intent.putExtra("data://curr_frame_pager", pager.getPagerIndex());
			context.startActivity(intent);
		} else {
			openUIFramePager(context);
		}
	}
	
	public static void openUIFramePager(Context context){
		Intent intent = new Intent(context, UIFrameActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 账户激活后打开主界面
	 */
	public static void openUIFrameAccountActive(Context context) {
		// Identical to a plain launch; no tab is requested.
		openUIFramePager(context);
	}

	/**
	 * 打开消息
	 */
	public static void openMsg(Context context) {
		openUIFramePager(context,UIPager.MSG);
	}

	/**
	 * 确认退出当前页面：确定关闭页面，取消留在当前页面
	 */
	public static void confimView(final Activity activity, String submitName, String cancelName, String title) {
		MimevioDialog.createBuilder(activity, 2)
				.setTitle(title)
				.setSubmitName(submitName).setCancelName(cancelName)
				.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
					@Override
					public void onClick(View v, MimevioDialog.ClickType clickType) {
						// Only a confirm tap finishes the activity. A cancel tap leaves it open.
						if (clickType == MimevioDialog.ClickType.CONFIRM) {
							activity.finish();
						}
					}
				}).show();
	}

	/**
	 * 只有确定按钮的提示框
	 */
	public static void confimDialog(Context context, String content) {
		// No listener is set, so tapping the button triggers no extra action here.
		MimevioDialog.createBuilder(context, 1).setTitle(content).show();
	}
}
