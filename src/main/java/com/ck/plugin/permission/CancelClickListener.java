/*
 * Cancel-button handler: reports a negative choice to the dialog's callback, if one is set, and
 * then dismisses the dialog.
 */
package com.ck.plugin.permission;

import android.view.View;

/**
 * 请求权限的监听器
 */
class CancelClickListener implements View.OnClickListener {
	final PermissionRationaleDialog dialog;

	CancelClickListener(PermissionRationaleDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if (null != dialog.callback) {
			dialog.callback.onNegativeClick();
		}
		dialog.dismiss();
	}
}
