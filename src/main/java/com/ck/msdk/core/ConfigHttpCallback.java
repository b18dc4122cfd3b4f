/*
 * Handles the first agreement request. A failure schedules FetchRunnable on mainHandler2 after
 * 2000 ms, and a success posts ShowDialogRunnable with the raw response.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSHttpCallback;

class ConfigHttpCallback implements RSHttpCallback {
	final MsdkManager core;

	ConfigHttpCallback(MsdkManager core) {
		this.core = core;
	}

	@Override
	public void onFail(int code, String errorMsg) {
		core.mainHandler2.postDelayed(new FetchRunnable(this), 2000);
	}

	@Override
	public void onSuccess(String result) {
		core.mainHandler2.post(new ShowDialogRunnable(this, result));
	}
}
