/*
 * Logs the clear tap, then empties the register page's name field in place, through its editable
 * text rather than by setting new text.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.track.TrackManager;

class ClearAccountListener implements View.OnClickListener {
    final RegisterAccountView owner;

    ClearAccountListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(owner.activity, "click_accountreg_account_clear");
        owner.nameEdit.getText().clear();
    }
}
