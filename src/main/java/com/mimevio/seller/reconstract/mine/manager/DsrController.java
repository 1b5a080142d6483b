/*
 * Lazily creates one shared DsrController and wraps MineHttpReq's DSR trend request, so the caller
 * receives the parsed DsrModel's Result rather than the whole model. Failures from the request
 * itself are passed through unchanged.
 */
package com.mimevio.seller.reconstract.mine.manager;

import com.mimevio.seller.reconstract.mine.model.DsrModel;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

public class DsrController {
	static DsrController orderController;

	public static DsrController getInstance() {
		if (orderController == null) {
			orderController = new DsrController();
		}
		return orderController;
	}

	public void getDsrTrend(int rangeType, int dateType,
			final YMTApiCallback requestCallback) {
		// A new MineHttpReq is built for each call instead of using its getInstance; its instances
		// hold no fields, so both behave the same.
		new MineHttpReq().getDsrtrend(rangeType, dateType,
				new YMTApiCallback() {

					@Override
					public void onSuccess(Object data) {
						super.onSuccess(data);
						DsrModel dsr = (DsrModel) data;
						// A null model or Result is passed on to requestCallback as a
						// failure.
						if (dsr != null && dsr.Result != null) {
							requestCallback.onSuccess(dsr.Result);
						} else {
							// A null model yields status -1 with no message; a model with a null
							// Result forwards the server's own Status and Msg.
							requestCallback.onFailed(new YMTAPIStatus(dsr == null ? -1 : dsr.Status, dsr == null ? null : dsr.Msg));
						}
					}

					@Override
					public void onFailed(YMTAPIStatus status) {
						super.onFailed(status);
						requestCallback.onFailed(status);
					}

				});

	}

}
