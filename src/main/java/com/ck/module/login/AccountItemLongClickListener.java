/*
 * A long press on a row of the account popup passes that row's account to the popup listener and
 * closes the popup. Returning true consumes the press, so no normal item click follows it.
 */
package com.ck.module.login;

import android.view.View;
import android.widget.AdapterView;

import com.ck.module.login.model.UserInfo;

class AccountItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PopupListMenu owner;

    AccountItemLongClickListener(PopupListMenu owner) {
        this.owner = owner;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (owner.listener != null) {
            owner.listener.onAccountSelected((UserInfo) owner.items.get(i));
        }
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
        }
        return true;
    }
}
