/*
 * Forwards every dismissal of the popup to onDismissed, whether it came from a selection, an
 * outside touch or deleting the last account.
 */
package com.ck.module.login;

import android.widget.PopupWindow;

class AccountDismissListener implements PopupWindow.OnDismissListener {
    final AccountPopupWindow owner;

    AccountDismissListener(AccountPopupWindow owner) {
        this.owner = owner;
    }

    public void onDismiss() {
        if (this.owner.listener != null) {
            this.owner.listener.onDismissed();
        }

    }
}
