/*
 * Click handler for the kf service item. It clears selection, calls load and opens the item's web
 * page. It then relabels the TextView stored in the dialog's itemNameViews under
 * MainPage.DISPLAY_KF.
 */
package com.ck.module.floatball;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ck.module.account.model.Order;
import com.ck.module.account.ProfileFlag;
import com.ck.module.account.TextViewHelper;

class KfServiceClickListener implements View.OnClickListener {

    final SideMenuDialog panel;

    final UrlImageLoader page;
    final String itemKey;

    final Order itemConfig;

    KfServiceClickListener(SideMenuDialog panel, UrlImageLoader loader, String key, Order config) {
        this.panel = panel;
        this.page = loader;
        this.itemKey = key;
        this.itemConfig = config;
    }

    @Override
    public void onClick(View view) {
        panel.setItemsSelected(false);
        page.load();
        panel.handleWebItemClick(itemKey, itemConfig);
        // A null or empty showName falls back to the rsdk_fw_services string resource, and any
        // other showName becomes the label text. Both branches hand ProfileFlag.getKefuRedDot() to
        // TextViewHelper as the first argument.
        if (TextUtils.isEmpty(itemConfig.showName)) {
            TextViewHelper.setTextByResource(ProfileFlag.getKefuRedDot(), (TextView) panel.itemNameViews.get(MainPage.DISPLAY_KF), "rsdk_fw_services");
        } else {
            TextViewHelper.applyText(ProfileFlag.getKefuRedDot(), (TextView) panel.itemNameViews.get(MainPage.DISPLAY_KF), itemConfig.showName);
        }
    }
}
