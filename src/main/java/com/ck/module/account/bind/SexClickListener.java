/*
 * Handles a click on the gender row by logging a tracking event and then opening the gender picker
 * through the owning page.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class SexClickListener implements View.OnClickListener {
    final AccountDetailPage owner;
    SexClickListener(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "account_profile_button_sex");
        owner.showGenderPicker();
    }
}
