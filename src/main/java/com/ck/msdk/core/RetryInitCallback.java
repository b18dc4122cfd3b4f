/*
 * Dialog callback that restarts the HEAD request sequence. It resets the manager's requestCount to
 * 0 before calling requestWithRetry, so the retry count starts over.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.module.dialog.ActionCallback;

class RetryInitCallback implements ActionCallback {
	final MsdkManager core;
	final Context context;
	final Task next;

	RetryInitCallback(MsdkManager core, Context context, Task next) {
		this.core = core;
		this.context = context;
		this.next = next;
	}

	@Override
	public void onResult() {
		core.requestCount = 0;
		core.requestWithRetry(context, next);
	}
}
