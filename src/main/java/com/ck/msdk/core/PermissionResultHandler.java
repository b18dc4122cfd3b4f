/*
 * Runs after a permission request returns. It records in initHelper the grant flag that was fixed
 * when this handler was built, then continues startup through isSupportCertification2.
 */
package com.ck.msdk.core;

import com.ck.plugin.permission.PermissionResultListener;

class PermissionResultHandler implements PermissionResultListener {
	final MsdkManager core;
	final boolean granted;

	PermissionResultHandler(MsdkManager core, boolean granted) {
		this.core = core;
		this.granted = granted;
	}

	@Override
	public void onResult() {
		core.initHelper.setGranted(granted);
		core.isSupportCertification2();
	}
}
