/*
 * Each click resets the side menu's selection state, calls load on the loader it was built with,
 * and finally dispatches "web" with the order it was given.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.account.model.Order;
import com.ck.module.floatball.UrlImageLoader;

/**
 * 网页链接点击监听器C：点击后打开内嵌网页
 */
class WebLinkClickListenerC implements View.OnClickListener {
    final SideMenuView page;
    final UrlImageLoader sourceItem;
    final Order protocolItem;

    WebLinkClickListenerC(SideMenuView menuView, UrlImageLoader item, Order protocol) {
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
