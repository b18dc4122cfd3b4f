/*
 * Dialog button handler that reports onExitGameSuccess to the stored callback for any button.
 * Unlike ExitAppListener it does not end the process, and with a null callback the click does
 * nothing.
 */
package com.ck.msdk.core;

import android.content.DialogInterface;

import com.ck.msdk.CkResultCallback;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MsdkManager core;
	final CkResultCallback callback;

	ExitDialogListener(MsdkManager core, CkResultCallback callback) {
		this.core = core;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null) {
			callback.onExitGameSuccess();
		}
	}
}
