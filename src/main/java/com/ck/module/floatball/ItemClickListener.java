/*
 * Generic web item click handler. It clears every item's selected state, calls load on the given
 * loader, and then lets the dialog open the page for itemKey using the item's Order configuration.
 */
package com.ck.module.floatball;

import android.view.View;

import com.ck.module.account.model.Order;

class ItemClickListener implements View.OnClickListener {

    final SideMenuDialog panel;

    final UrlImageLoader page;
    final String itemKey;

    final Order itemConfig;

    ItemClickListener(SideMenuDialog panel, UrlImageLoader page, String key, Order itemOrder) {
        this.panel = panel;
        this.page = page;
        this.itemKey = key;
        this.itemConfig = itemOrder;
    }

    @Override
    public void onClick(View view) {
        panel.setItemsSelected(false);
        page.load();
        panel.handleWebItemClick(itemKey, itemConfig);
    }
}
