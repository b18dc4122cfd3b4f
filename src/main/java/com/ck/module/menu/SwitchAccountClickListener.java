/*
 * Closes the panel, logs the logout button event, then tells the login manager that logout is
 * done, in the same order as the settings page's switch row uses for non-visitors.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

class SwitchAccountClickListener implements View.OnClickListener {
	final SwitchWarningPage page;

	SwitchAccountClickListener(SwitchWarningPage pageRef) {
		page = pageRef;
	}

	public void onClick(View v) {
		page.host.panel.dismiss();
		TrackManager.nodeLog(page.activity, "more_set_loginout_button");
		LoginManager.getInstance().onLogoutDone();
	}
}
