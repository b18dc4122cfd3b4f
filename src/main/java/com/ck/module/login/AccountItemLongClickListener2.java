/*
 * Gives a long press the same effect as a tap: the account at that position is reported as
 * selected and the popup is dismissed.
 */
package com.ck.module.login;

import android.view.View;
import android.widget.AdapterView;

class AccountItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final AccountPopupWindow owner;

    AccountItemLongClickListener2(AccountPopupWindow owner) {
        this.owner = owner;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (this.owner.listener != null) {
            this.owner.listener.onAccountSelected(this.owner.accounts.get(i));
        }

        if (this.owner.popupWindow != null) {
            this.owner.popupWindow.dismiss();
        }

        // Returning true consumes the long press, so the list does not also deliver a click and
        // select the account twice.
        return true;
    }
}
