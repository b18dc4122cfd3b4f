/*
 * Handles a tap on the id_display item. It resets every item with loadFallback, then runs load on
 * the tapped item. It then calls handleOtherItemClick, which opens the page or, on a quick repeat,
 * calls showIdPage. The reset must come first, or it would undo this item's load.
 */
package com.ck.module.floatball;

import android.view.View;

import com.ck.module.account.model.Order;

class IdItemClickListener implements View.OnClickListener {
    final SideMenuDialog owner;
    final UrlImageLoader holder;
    final String itemName;
    final Order itemData;

    IdItemClickListener(SideMenuDialog dialog, UrlImageLoader loader, String name, Order order) {
        this.owner = dialog;
        this.holder = loader;
        this.itemName = name;
        this.itemData = order;
    }

    @Override
    public void onClick(View view) {
        owner.setItemsSelected(false);
        holder.load();
        owner.handleOtherItemClick(itemName, itemData);
    }
}
