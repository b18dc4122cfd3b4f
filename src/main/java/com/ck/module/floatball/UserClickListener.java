/*
 * User entry of the side menu. Each click clears item selection and calls load. A fresh click
 * opens the user page, while a quick repeat click returns an already shown user center to its
 * home.
 */
package com.ck.module.floatball;

import android.view.View;

class UserClickListener implements View.OnClickListener {

    final SideMenuDialog panel;

    final UrlImageLoader page;

    UserClickListener(SideMenuDialog panel, UrlImageLoader loader) {
        this.panel = panel;
        this.page = loader;
    }

    @Override
    public void onClick(View view) {
        panel.setItemsSelected(false);
        page.load();
        long currentSystemTime = System.currentTimeMillis();
        // Example: a click at t=1000 after a long pause shows the page and stores 1000. A click at
        // 1300 is only 300 ms later, so it calls resetToHome instead.
        if (currentSystemTime - panel.lastAccountClickTime > 400) {
            panel.lastAccountClickTime = currentSystemTime;
            panel.showPage("user", "user", null);
        } else if (SideMenuDialog.currentPage instanceof UserCenterNavigator) {
            final UserCenterNavigator pageN = (UserCenterNavigator) SideMenuDialog.currentPage;
            pageN.resetToHome();
        }
    }
}
