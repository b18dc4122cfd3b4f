/*
 * Opens the system permission page through whichever host type holds the settings page. The two
 * float pages use openPage and the main page uses navigate, each with no data, and any other host
 * type leaves the click without effect.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.floatball.FloatPageOne;
import com.ck.module.floatball.FloatPageTwo;
import com.ck.module.floatball.MainPage;

class SystemPermissionClickListener implements View.OnClickListener {
	final SettingPage page;

	SystemPermissionClickListener(SettingPage pageRef) {
		page = pageRef;
	}

	public void onClick(View v) {
		if (page.host instanceof FloatPageOne) {
			((FloatPageOne) page.host).openPage("system_permission", null);
		} else if (page.host instanceof FloatPageTwo) {
			((FloatPageTwo) page.host).openPage("system_permission", null);
		} else if (page.host instanceof MainPage) {
			((MainPage) page.host).navigate("system_permission", null);
		}
	}
}
