package com.mimevio.seller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mimevio.seller.reconstract.msg.PushHelper;

public class GetuiReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Any exception from push handling is printed and swallowed so it cannot escape the
		// receiver.
		try {
			PushHelper.getInstance().onReceive(context, intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
