/*
 * Turns the library's byte-array callbacks into two string callbacks. A response body is parsed as
 * BaseResult, and it reaches onSuccess(json) only when its Status is 200. Any other status sends
 * the server's Msg to onFailed, and transport failures also end in onFailed.
 */
package com.mimevio.seller.reconstract.live;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.utils.JsonUtil;

import org.apache.http.Header;

public abstract class AsyncHttpCallBack extends AsyncHttpResponseHandler {
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		if (bytes != null && bytes.length > 0) {
			String json = new String(bytes);
			BaseResult model = JsonUtil.fromJson(json, BaseResult.class);
			if (model != null) {
				// Only Status 200 counts as success; the whole JSON text, not the parsed model, is
				// passed on so subclasses can parse their own type.
				if (model.Status == 200) {
					onSuccess(json);
					return;
				} else {
					onFailed(model.Msg);
					return;
				}
			}
		}
		// An empty body or JSON that fails to parse falls through to this fixed message.
		onFailed("请求出错哦！");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes,
			Throwable throwable) {
		String errorMessage = "请求出错哦！";
		if (bytes != null && bytes.length > 0) {
			// When the failed response has a body, its raw text replaces the fixed message.
			errorMessage = new String(bytes);
		}
		onFailed(errorMessage);
	}
	
	public abstract void onSuccess(String json);
	public abstract void onFailed(String error);
}
