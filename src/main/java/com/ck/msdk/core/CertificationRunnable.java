/*
 * Wraps a verification request as a Runnable. When it runs, it asks the manager's platform, as
 * found at that moment, to verify the user and report to the stored callback.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSCertificationCallback;

class CertificationRunnable implements Runnable {
	final  MsdkManager core;
	final RSCertificationCallback callback;

	CertificationRunnable(MsdkManager core, RSCertificationCallback callback) {
		this.core = core;
		this.callback = callback;
	}

	@Override
	public void run() {
		core.platform.requestVerifyUserInfo(callback);
	}
}
