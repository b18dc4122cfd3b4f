/*
 * Click handler for the gf service item. After clearing selection, calling load and opening the
 * item's web page, it rewrites the item's label through the TextView that the dialog's
 * itemNameViews holds under MainPage.DISPLAY_GF.
 */
package com.ck.module.floatball;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ck.module.account.model.Order;
import com.ck.module.account.PhoneBindFlag;
import com.ck.module.account.TextViewHelper;

class GfServiceClickListener implements View.OnClickListener {

    final SideMenuDialog panel;

    final UrlImageLoader page;
    final String itemKey;

    final Order itemConfig;

    GfServiceClickListener(SideMenuDialog panel, UrlImageLoader loader, String key, Order config) {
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
        // TextUtils.isEmpty is true for null as well as "". Both cases use the rsdk_fw_git string
        // resource, and any other showName is applied as the label text. Both branches pass
        // PhoneBindFlag.getGiftRedDot() as the first argument.
        if (TextUtils.isEmpty(itemConfig.showName)) {
            TextViewHelper.setTextByResource(PhoneBindFlag.getGiftRedDot(), (TextView) panel.itemNameViews.get(MainPage.DISPLAY_GF), "rsdk_fw_git");
        } else {
            TextViewHelper.applyText(PhoneBindFlag.getGiftRedDot(), (TextView) panel.itemNameViews.get(MainPage.DISPLAY_GF), itemConfig.showName);
        }
    }
}
