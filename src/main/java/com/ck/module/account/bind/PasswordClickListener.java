/*
 * Handles a click on the change-password row: it logs a tracking event, then lets the presenter of
 * AccountPage start the password change.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class PasswordClickListener implements View.OnClickListener {
    final AccountPage owner;

    PasswordClickListener(AccountPage accountPage) {
        owner = accountPage;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "account_button_password");
        owner.presenter.verifyToken();
    }
}
