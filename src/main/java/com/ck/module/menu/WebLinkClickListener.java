/*
 * On click, clears the side menu's item selection, runs the stored loader's load, then dispatches
 * a "web" item click that carries the stored order to the menu.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.account.model.Order;
import com.ck.module.floatball.UrlImageLoader;

class WebLinkClickListener implements View.OnClickListener {
    final SideMenuView page;
    final UrlImageLoader sourceItem;
    final Order protocolItem;

    WebLinkClickListener(SideMenuView menuView, UrlImageLoader item, Order protocol) {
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
