/*
 * Finishes one HEAD request step. It stores the response code in the manager's errorCode, logs it,
 * and then runs the next Task.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.framework.callback.RSHttpHeadCallback;

class HeadRequestCallback implements RSHttpHeadCallback {
	final MsdkManager core;
	final Task next;
	final Context context;

	HeadRequestCallback(MsdkManager core, Task next, Context context) {
		this.core = core;
		this.next = next;
		this.context = context;
	}

	@Override
	public void onFail(int code, String msg) {
		core.errorCode = code;
		core.log(">>>>>>>>>>[HEAD]{Request-fail}: >code: " + code);
		// A failure code of 0 goes back through requestWithRetry with the same next task. Any
		// other failure code, like a success, moves on to next, which may be null and is then
		// skipped.
		if (code == 0) {
			core.requestWithRetry(context, next);
		} else {
			Task task = next;
			if (task != null) task.execute();
		}
	}

	@Override
	public void onSuccess(int code, String msg) {
		core.log(">>>>>>>>>>[HEAD]{Request}: >code: " + code);
		core.errorCode = code;
		Task task = next;
		if (task != null) task.execute();
	}
}
