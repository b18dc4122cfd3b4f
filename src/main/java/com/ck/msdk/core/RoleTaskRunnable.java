/*
 * Wraps a role-task report as a Runnable that passes the stored params map to the manager's
 * platform when it runs.
 */
package com.ck.msdk.core;

import java.util.HashMap;

class RoleTaskRunnable implements Runnable {
	final MsdkManager core;
	final HashMap params;

	RoleTaskRunnable(MsdkManager core, HashMap params) {
		this.core = core;
		this.params = params;
	}

	@Override
	public void run() {
		core.platform.submitRoleTask(params);
	}
}
