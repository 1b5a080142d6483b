/*
 * Receives push broadcasts, parses the payload into a PushEntity and passes it with the context to
 * PushHelper; intents without a payload are ignored, and any exception from parsing or handling is
 * printed rather than thrown.
 */
package com.mimevio.seller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.PushEntity;
import com.mimevio.seller.util.JsonUtil;

public class GetuiReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		try {
			// The message arrives as the JSON bytes of a PushEntity under "payload".
			byte[] payload = intent.getByteArrayExtra("payload");
			if (payload != null) {
				PushHelper.getInstance().onReceive(context, JsonUtil.fromJson(new String(payload), PushEntity.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
