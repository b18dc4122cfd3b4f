/*
 * Steps the page's SDK web view forward in history; it does nothing when the container, its web
 * view or a forward entry is missing.
 */
package com.ck.module.menu;

class GoForwardRunnable2 implements Runnable {
	final PayWebBridge page;

	GoForwardRunnable2(PayWebBridge bridge) {
		page = bridge;
	}
	@Override
	public void run() {
		if (page.page.webContainer == null || page.page.webContainer.getSdkWebView() == null) {
			return;
		}
		if (page.page.webContainer.getSdkWebView().canGoForward()) {
			page.page.webContainer.getSdkWebView().goForward();
		}
	}
}
