/*
 * Click handler for one SideMenuView item, tied to an Order. On a click it clears the selection of
 * all menu items, calls load on the image loader, and resets SocialBindFlags.giftRedDot and
 * PhoneBindFlag.giftRedDot. It then dispatches the click to the owner with the type "web" and the
 * Order.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.account.PhoneBindFlag;
import com.ck.module.account.SocialBindFlags;
import com.ck.module.floatball.UrlImageLoader;
import com.ck.module.account.model.Order;

/**
 * 菜单项点击事件
 */
class ChannelClickListener implements View.OnClickListener {
    final SideMenuView owner;
    final UrlImageLoader callback;
    final Order channel;

    ChannelClickListener(SideMenuView owner, UrlImageLoader callback, Order channel) {
        this.owner = owner;
        this.callback = callback;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        SideMenuView.updateItemsSelected(owner, false);
        callback.load();
        SocialBindFlags.giftRedDot = false;
        PhoneBindFlag.giftRedDot = false;
        owner.dispatchItemClick("web", channel);
    }
}
