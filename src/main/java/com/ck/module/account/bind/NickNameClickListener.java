/*
 * Handles a click on the nickname row: it records a tracking event first, then asks the owning
 * page to navigate to the "set_nick_name" page.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class NickNameClickListener implements View.OnClickListener {
    final AccountDetailPage owner;
    NickNameClickListener(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "account_profile_button_name");
        owner.navigateTo("set_nick_name");
    }
}
