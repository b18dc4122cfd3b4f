/*
 * Opens the user policy as a web page through the host, choosing the call by host type just as the
 * permission listener does; unknown hosts ignore the click.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.account.model.Order;
import com.ck.module.floatball.FloatPageOne;
import com.ck.module.floatball.FloatPageTwo;
import com.ck.module.floatball.MainPage;

class UserPolicyClickListener implements View.OnClickListener {
	final SettingPage page;

	UserPolicyClickListener(SettingPage view) {
		page = view;
	}
	public void onClick(View view) {
		// The local named page shadows the field, so this.page is needed to reach the settings
		// page; the new Order carries a fixed protocol key as title and the row's current label as
		// showName.
		Order page = new Order();
		page.title = "sdk_client_protocol";
		page.showName = this.page.userPolicyText.getText().toString();
		
		if (this.page.host instanceof FloatPageOne) {
			((FloatPageOne) this.page.host).openPage("web", page);
		} else if (this.page.host instanceof FloatPageTwo) {
			((FloatPageTwo) this.page.host).openPage("web", page);
		} else if (this.page.host instanceof MainPage) {
			((MainPage) this.page.host).navigate("web", page);
		}
	}
}
