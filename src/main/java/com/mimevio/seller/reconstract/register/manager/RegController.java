/*
 * Holds the API callback passed in and creates a RegisterHttpManager when constructed; it defines
 * no other behaviour.
 */
package com.mimevio.seller.reconstract.register.manager;

import com.tortanix.framework.http.volley.YMTApiCallback;

public class RegController {
	private YMTApiCallback mRequestCallback;
	private RegisterHttpManager regHttpManager;

	public RegController(YMTApiCallback callback) {
		this.mRequestCallback = callback;
		regHttpManager = new RegisterHttpManager();
	}
}
