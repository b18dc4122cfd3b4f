/*
 * Handles the permission explanation dialog. Refusing starts the init flow with the splash flag
 * fixed at construction and then the tracking init. Confirming instead starts the phone-state
 * permission request on the manager's context.
 */
package com.ck.msdk.core;

import com.ck.module.dialog2.PermissionDialog.PermissionCallback;
import com.ck.plugin.permission.PhoneStatePermissionHandler;

class PermissionDialogCallback implements PermissionCallback {
	final MsdkManager core;
	final boolean granted;

	PermissionDialogCallback(MsdkManager core, boolean granted) {
		this.core = core;
		this.granted = granted;
	}

	@Override
	public void onRefuse() {
		// granted is the splash flag chosen when this callback was built; it is not read from the
		// dialog.
		core.initHelper.startInitFlow(granted);
		core.initTracking();
	}

	@Override
	public void onConfirm() {
		PhoneStatePermissionHandler.requestPhoneStatePermissions(core.context);
	}
}
