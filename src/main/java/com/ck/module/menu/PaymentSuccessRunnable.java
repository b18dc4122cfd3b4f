/*
 * Hands the message to showError2 first, then asks the host to go back with true.
 */
package com.ck.module.menu;

/**
 * 支付成功：显示成功提示并返回
 */
class PaymentSuccessRunnable
implements Runnable {
	final PayWebBridge page;

	PaymentSuccessRunnable(PayWebBridge webView) {
		page = webView;
	}
	public void run() {
		page.page.showError2("星币支付成功！");
		page.page.host.goBack(true);
	}
}
