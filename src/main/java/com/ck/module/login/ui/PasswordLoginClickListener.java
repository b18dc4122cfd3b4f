/*
 * Login button handler. It reads the trimmed password, and if it is empty it shows a toast and
 * stops. Otherwise it logs a tracking node and passes the static account and the password to the
 * page presenter, then shows the loading state.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.module.track.TrackManager;

class PasswordLoginClickListener implements View.OnClickListener {
    final PasswordLoginView view;

    PasswordLoginClickListener(PasswordLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (JsonUtils.isNetworkAvailable())
            InputUtil.hideKeyboard(this.view.activity, (View)this.view.loginButton);
        String password = this.view.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            this.view.showToast("请输入您的密码！");
            return;
        }
        TrackManager.nodeLog(this.view.activity, "click_password_login_login");
        // Only the password is checked here; the account is passed as it is, even when null or
        // empty.
        this.view.presenter.onReportAction(PasswordLoginView.account, password);
        this.view.showLoading();
    }
}
