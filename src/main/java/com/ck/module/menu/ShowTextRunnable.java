/*
 * Reveals the bridge page's message layout and fills its text view with the stored string when
 * run.
 */
package com.ck.module.menu;

import android.view.View;

class ShowTextRunnable implements Runnable {
	final PayWebBridge page;
	final String text;

	ShowTextRunnable(PayWebBridge view, String str) {
		page = view; text = str;
	}
	@Override
	public void run() {
		page.page.messageLayout.setVisibility(View.VISIBLE);
		page.page.messageText.setText(text);
	}
}
