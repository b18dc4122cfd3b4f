/*
 * Switches from code login to the pwd_phone_login page and logs the tap.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.track.TrackManager;

class PasswordLoginClickListener2 implements View.OnClickListener {
    final AuthCodeView owner;

    PasswordLoginClickListener2(AuthCodeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(owner.activity, "click_verification_code_login_password");
        // Prefills PasswordLoginView.account with the phone only when one is set, leaving any
        // earlier value in place otherwise.
        if (!TextUtils.isEmpty(AuthCodeView.phone)) {
            PasswordLoginView.account = AuthCodeView.phone;
        }
        owner.host.showPage("pwd_phone_login");
    }
}
