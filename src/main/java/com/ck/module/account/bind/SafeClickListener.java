/*
 * Handles a click on the safeLayout row: it logs a tracking event, then opens the "account_safe"
 * page through AccountPage.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class SafeClickListener implements View.OnClickListener {
    final AccountPage owner;

    SafeClickListener(AccountPage accountPage) {
        owner = accountPage;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "account_button_safe");
        owner.openPage("account_safe");
    }
}
