/*
 * When run, asks the bridge page's host to go back, passing true.
 */
package com.ck.module.menu;

class ShowLoadingRunnable implements Runnable {
	final PayWebBridge page;

	ShowLoadingRunnable(PayWebBridge pageRef) {
		page = pageRef;
	}
	public void run() {
		page.page.host.goBack(true);
	}
}
