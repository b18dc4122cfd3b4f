/*
 * When run, sends the bridge page's host back, with true as the flag.
 */
package com.ck.module.menu;

class HideLoadingRunnable implements Runnable {
	final PayWebBridge page;

	HideLoadingRunnable(PayWebBridge bridge) {
		page = bridge;
	}
	@Override
	public void run() {
		page.page.host.goBack(true);
	}
}
