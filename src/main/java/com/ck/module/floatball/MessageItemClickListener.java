/*
 * Handles a tap on the msg_display item. It resets every loader, marks the tapped one, and opens
 * the page or the agreement shortcut through handleWebItemClick.
 */
package com.ck.module.floatball;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ck.module.account.RealNameFlag;
import com.ck.module.account.TextViewHelper;
import com.ck.module.account.model.Order;

class MessageItemClickListener implements View.OnClickListener {
    final SideMenuDialog owner;
    final UrlImageLoader holder;
    final String itemName;
    final Order itemData;

    MessageItemClickListener(SideMenuDialog dialog, UrlImageLoader loader, String name, Order order) {
        this.owner = dialog;
        this.holder = loader;
        this.itemName = name;
        this.itemData = order;
    }

    @Override
    public void onClick(View view) {
        owner.setItemsSelected(false);
        holder.load();
        owner.handleWebItemClick(itemName, itemData);
        // After the click is handled, the message label is set again from
        // RealNameFlag.getMsgRedDot. The rule matches createItemView and updateItemLabel: a
        // non-empty showName wins over the rsdk_fw_message resource. The label comes from
        // itemNameViews, which createItemView filled when it built this item.
        TextView label = owner.itemNameViews.get("msg_display");
        if (TextUtils.isEmpty(itemData.showName)) {
            TextViewHelper.setTextByResource(RealNameFlag.getMsgRedDot(), label, "rsdk_fw_message");
        } else {
            TextViewHelper.applyText(RealNameFlag.getMsgRedDot(), label, itemData.showName);
        }
    }
}
