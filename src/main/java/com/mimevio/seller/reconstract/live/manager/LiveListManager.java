/*
 * Keeps the Context passed at construction, then calls a private init step after storing it.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.content.Context;

public class LiveListManager {

	private Context context = null;

	public LiveListManager(Context context) {

		this.context = context;
		init();
	}

	private void init() {

	}
}
