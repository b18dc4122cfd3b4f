/*
 * The click deselects all side menu items, starts the stored loader, and passes the stored order
 * to the menu's dispatchItemClick under the "web" key.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.account.model.Order;
import com.ck.module.floatball.UrlImageLoader;

/**
 * 网页链接点击监听器：点击后打开内嵌网页
 */
class ProtocolClickListener implements View.OnClickListener {
    final SideMenuView page;
    final UrlImageLoader sourceItem;
    final Order protocolItem;

    ProtocolClickListener(SideMenuView menuView, UrlImageLoader item, Order protocol) {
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
