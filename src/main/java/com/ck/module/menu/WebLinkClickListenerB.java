/*
 * A click clears every menu item's selection, triggers the stored image loader, and then hands the
 * stored order to the menu as a "web" item click.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.account.model.Order;
import com.ck.module.floatball.UrlImageLoader;

class WebLinkClickListenerB implements View.OnClickListener {
    final SideMenuView page;
    final UrlImageLoader sourceItem;
    final Order protocolItem;

    WebLinkClickListenerB(SideMenuView menuView, UrlImageLoader item, Order protocol) {
        page = menuView;
        sourceItem = item;
        protocolItem = protocol;
    }

    public void onClick(View v) {
        page.setItemsSelected(false);
        sourceItem.load();
        page.dispatchItemClick("web", protocolItem);
    }
}
