/*
 * Reveals the bridge page's header and fills its title view with the stored string when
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
		page.page.headerContent.setVisibility(View.VISIBLE);
		page.page.titleView.setText(text);
	}
}
