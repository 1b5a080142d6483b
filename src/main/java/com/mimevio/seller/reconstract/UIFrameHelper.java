package com.mimevio.seller.reconstract;

import android.content.Context;
import android.content.Intent;

public class UIFrameHelper {

	public static void openUIFramePager(Context context,UIPager pager){
		if(pager!=null){
			Intent intent = new Intent(context, UIFrameActivity.class);
			// This key must match the one read in UIFrameActivity.initParams.
			intent.putExtra("data://curr_frame_pager", pager.getPagerIndex());
			context.startActivity(intent);
		} else {
			// A null pager opens the frame without a tab index, so no tab switch is requested.
			openUIFramePager(context);
		}
	}
	
	public static void openUIFramePager(Context context){
		Intent intent = new Intent(context, UIFrameActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 打开消息
	 */
	public static void openMsg(Context context) {
		openUIFramePager(context,UIPager.MSG);
	}
}
