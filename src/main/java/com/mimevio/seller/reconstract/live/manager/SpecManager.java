/*
 * Requests the specification constants with a GET to a fixed URL that carries all its query
 * parameters. The response is parsed into a SpecificationModel and handed to the caller's
 * callback.
 */
package com.mimevio.seller.reconstract.live.manager;

import com.mimevio.seller.reconstract.live.models.SpecificationModel;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.IYMTApiCallback;

import java.util.HashMap;

public class SpecManager {
	public SpecManager() {
		// Hands the new instance to the app-wide App.get().inject before any request is made.
		App.get().inject(this);
	}

	public void getSpecType(IYMTApiCallback callback) {
		// The map stays empty because every parameter is already in the URL's query string.
		HashMap<String, String> param = new HashMap<String, String>();
		String url="http://seller.app.example/api/system/ListEnvironmentConstant?Type=2&currentVersion=2.3.0&App=Seller&AccessToken=YOUR_ACCESS_TOKEN&UserId=YOUR_USER_ID&ClientUserId=YOUR_USER_ID&DeviceToken=YOUR_DEVICE_TOKEN&AppName=Seller&ClientType=2&ClientId=YOUR_CLIENT_ID";

		YMTRequestUtil.get(url, param, SpecificationModel.class,
				callback);
	}
}
