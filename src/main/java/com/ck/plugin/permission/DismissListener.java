/*
 * Cancel listener that reports a cancelled dialog as a negative choice; dismiss() in the button
 * handlers does not trigger it.
 */
package com.ck.plugin.permission;

import android.content.DialogInterface;

/**
 * 请求权限的监听器
 */
class DismissListener implements DialogInterface.OnCancelListener {
	final PermissionRationaleDialog dialog;

	DismissListener(PermissionRationaleDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (null != this.dialog.callback) {
			this.dialog.callback.onNegativeClick();
		}
	}
}
