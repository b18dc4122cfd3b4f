/*
 * Click handler for one web-backed menu item. It clears the selected state of every item, calls
 * load on the shared loader, then asks the dialog to open the item named by key with its Order
 * configuration.
 */
package com.ck.module.floatball;

import android.view.View;

import com.ck.module.account.model.Order;

class LoginOptionClickListener implements View.OnClickListener {

    final SideMenuDialog panel;

    final UrlImageLoader page;
    final String key;

    final Order config;

    LoginOptionClickListener(SideMenuDialog panel, UrlImageLoader loader, String key, Order config) {
        this.panel = panel;
        this.page = loader;
        this.key = key;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        panel.setItemsSelected(false);
        page.load();
        panel.handleWebItemClick(key, config);
    }
}
