/*
 * Sends the settings page's host back, passing true, when the header back row is tapped.
 */
package com.ck.module.menu;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final SettingPage page;

	BackClickListener2(SettingPage view) {
		page = view;
	}
	public void onClick(View view) {
		page.host.goBack(true);
	}
}
