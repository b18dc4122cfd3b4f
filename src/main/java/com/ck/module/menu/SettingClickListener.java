/*
 * A click deselects the menu items and starts the stored loader. It logs the "more_set_index"
 * tracking node before dispatching a "setting" item click with no order.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.floatball.UrlImageLoader;
import com.ck.module.track.TrackManager;

class SettingClickListener implements View.OnClickListener {
    final SideMenuView page;
    final UrlImageLoader sourceItem;

    SettingClickListener(SideMenuView menuView, UrlImageLoader item) {
        page = menuView;
        sourceItem = item;
    }

    public void onClick(View v) {
        page.setItemsSelected(false);
        sourceItem.load();
        TrackManager.nodeLog(page.activity, "more_set_index");
        page.dispatchItemClick("setting", null);
    }
}
