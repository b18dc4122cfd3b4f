/*
 * Tap handler for forgot-password. It logs a tracking node and copies the static
 * PasswordLoginView.account into FindPhonePwdView.savedAccount. It then shows the "find_pwd" page;
 * the copy is made first, so the value is in place when that page appears.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.track.TrackManager;

class ForgetPasswordClickListener implements View.OnClickListener {
    final PasswordLoginView view;

    ForgetPasswordClickListener(PasswordLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(this.view.activity, "click_password_login_forget");
        FindPhonePwdView.savedAccount = PasswordLoginView.account;
        this.view.host.showPage("find_pwd");
    }
}
