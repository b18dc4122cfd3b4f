/*
 * Handles a tap on the setting_display item. It resets every item's loader, runs load on the
 * tapped one, and then calls handleNormalItemClick, which opens the page or, on a quick repeat
 * within 400 ms, calls showSettings.
 */
package com.ck.module.floatball;

import android.view.View;

import com.ck.module.account.model.Order;

class SettingItemClickListener implements View.OnClickListener {
    final SideMenuDialog owner;
    final UrlImageLoader holder;
    final String itemName;
    final Order itemData;

    SettingItemClickListener(SideMenuDialog dialog, UrlImageLoader loader, String name, Order order) {
        this.owner = dialog;
        this.holder = loader;
        this.itemName = name;
        this.itemData = order;
    }

    @Override
    public void onClick(View view) {
        owner.setItemsSelected(false);
        holder.load();
        owner.handleNormalItemClick(itemName, itemData);
    }
}
