/*
 * Passes the account popup's close, whatever caused it, to the owner's listener through
 * onPopupDismissed, if a listener is set.
 */
package com.ck.module.login;

import android.widget.PopupWindow;

class AccountPopupDismissListener implements PopupWindow.OnDismissListener {
    final PopupListMenu owner;

    AccountPopupDismissListener(PopupListMenu owner) {
        this.owner = owner;
    }

    public void onDismiss() {
        if (owner.listener != null) {
            owner.listener.onPopupDismissed();
        }
    }
}
