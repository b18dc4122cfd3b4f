/*
 * Adapts the init ActionCallback so that executing it starts platform setup through the manager's
 * initPlatform.
 */
package com.ck.msdk.core;

import com.ck.msdk.init.ActionCallback;

class DoneCallbackAdapter implements ActionCallback {
	final MsdkManager core;

	DoneCallbackAdapter(MsdkManager core) {
		this.core = core;
	}

	@Override
	public void execute() {
		core.initPlatform();
	}
}
