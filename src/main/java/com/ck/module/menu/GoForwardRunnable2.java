/*
 * Steps the page's SDK web view forward in history; it does nothing when the holder, its web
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
		if (page.page.webHolder == null || page.page.webHolder.getSdkWebView() == null) {
			return;
		}
		if (page.page.webHolder.getSdkWebView().canGoForward()) {
			page.page.webHolder.getSdkWebView().goForward();
		}
	}
}
