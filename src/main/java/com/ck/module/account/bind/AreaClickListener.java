/*
 * Handles a click on the area row: after a tracking event it shows the area picker when both the
 * province and city lists are loaded, and otherwise starts a background reload instead.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class AreaClickListener implements View.OnClickListener {
    final AccountDetailPage owner;
    AreaClickListener(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "account_profile_button_area");
        // If either list is missing or empty, both are treated as stale; for example, 30 provinces
        // with 0 cities still clears the provinces and reloads.
        if (owner.provinceNames == null || owner.cityNames == null || owner.provinceNames.isEmpty() || owner.cityNames.isEmpty()) {
            if (owner.provinceNames != null) {
                owner.provinceNames.clear();
            }
            if (owner.cityNames != null) {
                owner.cityNames.clear();
            }
            new Thread(new AreaLoadTask(this)).start();
            return;
        }
        owner.showProvincePicker();
    }
}
