/*
 * Issues the GET request for European countries with no query parameters, parses the body as
 * SelectEuropeStateDataResult and passes only its Result list to the caller; failures are
 * forwarded with their status unchanged.
 */
package com.mimevio.seller.reconstract.selectlivemall.manager;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectEuropeStateDataResult;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

public class SelectEuroCountryManager {

	public SelectEuroCountryManager() {
		// Hands this instance to the application's inject method when constructed.
		App.get().inject(this);
	}

	// 获取欧洲国家
	public void getEuropeState(final YMTApiCallback callback) {
		YMTRequestUtil.get(URLConstants.getEuropeStateUrl(), null, SelectEuropeStateDataResult.class, new YMTApiCallback() {
			@Override
			public void onSuccess(Object result) {
				callback.onSuccess(((SelectEuropeStateDataResult) result).Result);
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				callback.onFailed(status);
			}
		});
	}

}
