/*
 * Runs after a permission request returns. It starts initHelper's init flow with the splash flag
 * fixed when this handler was built, then the tracking init.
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
		core.initHelper.startInitFlow(granted);
		core.initTracking();
	}
}
