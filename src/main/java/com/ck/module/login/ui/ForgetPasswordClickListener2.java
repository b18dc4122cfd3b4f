/*
 * Logs the forgot-password click and has the host page manager switch to the page registered as
 * pwdMain.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.track.TrackManager;

class ForgetPasswordClickListener2 implements View.OnClickListener {
    final AccountLoginView loginView;

    ForgetPasswordClickListener2(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(loginView.activity, "click_rastar_account_forget");
        loginView.host.reloadPage("pwdMain");
    }
}
