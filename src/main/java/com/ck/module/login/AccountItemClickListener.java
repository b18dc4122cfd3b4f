/*
 * Handles a tap on an account row: it reports the account at that position to the listener, then
 * dismisses the popup, so onAccountSelected is reported before the dismissal.
 */
package com.ck.module.login;

import android.view.View;
import android.widget.AdapterView;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final AccountPopupWindow owner;

    AccountItemClickListener(AccountPopupWindow owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (this.owner.listener != null) {
            this.owner.listener.onAccountSelected(this.owner.accounts.get(i));
        }

        if (this.owner.popupWindow != null) {
            this.owner.popupWindow.dismiss();
        }
    }
}
