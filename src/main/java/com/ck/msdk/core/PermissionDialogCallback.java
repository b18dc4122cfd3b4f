/*
 * Handles the permission explanation dialog. Refusing records the preset grant flag and continues
 * startup through isSupportCertification2. Confirming instead starts the phone-state permission
 * request on the manager's context2.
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
		// granted is the value chosen when this callback was built; it is not read from the
		// dialog.
		core.initHelper.setGranted(granted);
		core.isSupportCertification2();
	}

	@Override
	public void onConfirm() {
		PhoneStatePermissionHandler.requestPhoneStatePermissions(core.context2);
	}
}
