/*
 * Server response envelope that Gson maps: status code, message, raw JSON result and server time.
 */
package com.mimevio.seller.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.reconstract.login.ReLogin;

public class Conclusion {
	@SerializedName("Status")
	private int statusCode;

	@SerializedName("Msg")
	private String message;

	@SerializedName("Result")
	private JsonElement content;
	
	@SerializedName("ServerTime")
	private String serverTime;
	
	private final int RESULT_STATUS_OK = 200;

	/**
	 * Only status 200 counts as OK. A 401 also triggers the re-login prompt with the server's
	 * message, so every call has that side effect.
	 */
	public boolean isStatusOK() {
		if (statusCode == 401) {
			ReLogin.tipReLogin(message);
		}

		return statusCode == RESULT_STATUS_OK;
	}
	
	public int getStatusCode() {
		return statusCode;
	}

	public String getMessage() {
		return message;
	}

	public JsonElement getContent() {
		return content;
	}
	
	public String getServerTime() {
		return serverTime;
	}

}
