/*
 * Sends the agreement request again after ConfigHttpCallback failed, using the manager's context,
 * and routes the answer to FetchCallback.
 */
package com.ck.msdk.core;

import com.ck.msdk.api.GameApi;

class FetchRunnable implements Runnable {
	final ConfigHttpCallback outer;

	FetchRunnable(ConfigHttpCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		GameApi.requestAgreement(outer.core.context, new FetchCallback(this));
	}
}
