/*
 * Wraps a bridge page reference in a runnable whose run returns at once.
 */
package com.ck.module.menu;

/**
 * 空操作
 */
class IdleRunnableTwo implements Runnable {
	final PayWebBridge page;

	IdleRunnableTwo(PayWebBridge view) {
		page = view;
	}
	@Override
	public void run() {
	}
}
