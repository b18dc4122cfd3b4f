/*
 * Dialog button handler that ends the app. Whichever button was pressed, it runs AppUtils.exitApp
 * and then stops the process with System.exit(0).
 */
package com.ck.msdk.core;

import android.content.DialogInterface;

import com.ck.open.common.AppUtils;

class ExitAppListener implements DialogInterface.OnClickListener {
	final MsdkManager core;

	ExitAppListener(MsdkManager core) {
		this.core = core;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.exitApp();
		System.exit(0);
	}
}
