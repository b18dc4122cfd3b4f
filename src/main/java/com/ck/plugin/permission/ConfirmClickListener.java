/*
 * Confirm-button handler: reports a positive choice to the dialog's callback, if one is set, and
 * then dismisses the dialog.
 */
package com.ck.plugin.permission;

import android.view.View;

/**
 * 请求权限的监听器
 */
class ConfirmClickListener implements View.OnClickListener {
	final PermissionRationaleDialog dialog;

	ConfirmClickListener(PermissionRationaleDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if (null != dialog.callback) {
			dialog.callback.onPositiveClick();
		}
		dialog.dismiss();
	}
}
