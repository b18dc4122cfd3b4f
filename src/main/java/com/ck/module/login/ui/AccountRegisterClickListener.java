/*
 * Normal-group register button. It logs a tracking node, then makes the same SmsCodePresenter
 * login-info request as the quick-login button, unless the presenter is null.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.login.flow.SmsCodePresenter;
import com.ck.module.track.TrackManager;

class AccountRegisterClickListener implements View.OnClickListener {
    final MainLoginView view;

    AccountRegisterClickListener(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(this.view.activity, "click_login_home_accountreg");
        if (this.view.presenter != null)
            ((SmsCodePresenter)this.view.presenter).requestLoginInfo();
    }
}
