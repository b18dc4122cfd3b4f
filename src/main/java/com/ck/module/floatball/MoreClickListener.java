/*
 * "More" entry of the side menu. It clears item selection, calls load, and either opens the more
 * page or, on a quick repeat click, resets an already shown MainPage.
 */
package com.ck.module.floatball;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final SideMenuDialog panel;

    final UrlImageLoader page;

    MoreClickListener(SideMenuDialog panel, UrlImageLoader loader) {
        this.panel = panel;
        this.page = loader;
    }

    @Override
    public void onClick(View view) {
        panel.setItemsSelected(false);
        page.load();
        long n = System.currentTimeMillis();
        // lastMoreClickTime is kept apart from the user entry's lastAccountClickTime. A click 400 ms or
        // less after the last opening click falls through to reset.
        if (n - panel.lastMoreClickTime > 400) {
            panel.lastMoreClickTime = n;
            panel.showPage("more", "more", null);
        } else if (SideMenuDialog.currentPage instanceof MainPage) {
            final MainPage part = (MainPage) SideMenuDialog.currentPage;
            part.reset();
        }
    }
}
