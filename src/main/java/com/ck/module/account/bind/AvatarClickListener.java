/*
 * Handles a click on the avatar row: it records a tracking event first, then asks the owning page
 * to navigate to the "set_avatar" page.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class AvatarClickListener implements View.OnClickListener {
    final AccountDetailPage owner;
    AvatarClickListener(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "account_profile_button_avatar");
        owner.navigateTo("set_avatar");
    }
}
