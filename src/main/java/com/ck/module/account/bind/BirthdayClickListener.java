/*
 * Handles a click on the birthday row by logging a tracking event and then opening the birthday
 * picker through the owning page.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class BirthdayClickListener implements View.OnClickListener {
    final AccountDetailPage owner;
    BirthdayClickListener(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "account_profile_button_birthday");
        owner.showBirthdayPicker();
    }
}
