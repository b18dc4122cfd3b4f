/*
 * Logs the other-login tap and replaces the switch page with main_login, leaving the selected
 * account unused.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.track.TrackManager;

class OtherLoginClickListener implements View.OnClickListener {
    final SwitchAccountView owner;

    OtherLoginClickListener(SwitchAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(owner.activity, "click_change_other");

        owner.host.reloadPage("main_login");
    }
}
