/*
 * Clears the panel's selection, shows the user page, then has it navigate to visitor phone
 * binding; showPage must leave currentPage as a UserCenterNavigator, or the cast fails.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.floatball.UserCenterNavigator;

class BindClickListener implements View.OnClickListener {
	final SwitchWarningPage page;

	BindClickListener(SwitchWarningPage pageRef) {
		page = pageRef;
	}
	
	public void onClick(View v) {
		page.host.panel.setItemsSelected(false);
		page.host.panel.showPage("user", "user", null);
		((UserCenterNavigator) page.host.panel.currentPage).navigateTo("visitor_bind_phone");
	}
}
