/*
 * Forwards a tap on the popup list to the PopupListMenu's listener, as the UserInfo at that
 * position.
 */
package com.ck.module.login;

import android.view.View;
import android.widget.AdapterView;

import com.ck.module.login.model.UserInfo;

/**
 * 选择列表项点击监听器
 * 
 * 处理弹出菜单中项的点击事件。
 * 当用户点击列表中的某一项时：
 * 1. 通知listener项被选中
 * 2. 关闭弹出菜单
 */
class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final PopupListMenu adapter;

    ChoiceItemClickListener(PopupListMenu adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.listener != null) {
            // items must hold UserInfo objects at every position, or this cast throws
            // ClassCastException.
            UserInfo selectedUser = (UserInfo) adapter.items.get(position);
            adapter.listener.onAccountSelected(selectedUser);
        }
        // The popup is closed even when no listener is set.
        if (adapter.popupWindow != null) {
            adapter.popupWindow.dismiss();
        }
    }
}
