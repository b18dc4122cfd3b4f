/*
 * Tap handler on the password page's code-login link: logs a tracking node, then asks the page
 * host to show the "authcode" page.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.track.TrackManager;

class VerificationCodeClickListener implements View.OnClickListener {
    final PasswordLoginView view;

    VerificationCodeClickListener(PasswordLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(this.view.activity, "click_password_login_verification_code");
        this.view.host.showPage("authcode");
    }
}
