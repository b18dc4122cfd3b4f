/*
 * Collects the login name and password from AccountLoginView and passes them to
 * presenter.onExitResult after logging the click; it toasts and stops when either is empty.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.module.track.TrackManager;

class LoginClickListener implements View.OnClickListener {
    final AccountLoginView loginView;

    LoginClickListener(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        // 检测两次点击时间间隔
        if (JsonUtils.isFastClick()) {
            InputUtil.hideKeyboard(loginView.activity, loginView.loginButton);
        }

        if (TextUtils.isEmpty(loginView.usernameInput.getText().toString().trim())) {
            loginView.showToast("请输入用户名！");
            return;
        }
        // 选择一个账号，输入的账号名与savedUsername 不一致，表示手动修改了，那么登录的账号名应该是修改后的。
        if (TextUtils.isEmpty(AccountLoginView.savedUsername) || !JsonUtils.isValidPhone(AccountLoginView.savedUsername)
                || !JsonUtils.maskPhone(AccountLoginView.savedUsername).equals(loginView.usernameInput.getText().toString().trim())) {
            AccountLoginView.savedUsername = loginView.usernameInput.getText().toString().trim();
        }
        // 获取输入的密码，既可能是savedpassword也可能是手动输入的密码。
        String password;
        // E.g. a 32-character stored value is sent as is, while an 8-character or empty
        // savedPassword falls back to the trimmed field text.
        if (loginView.savedPassword.length() > 20) {
            password = loginView.savedPassword;
        } else {
            password = loginView.passwordInput.getText().toString().trim();
        }
        if (TextUtils.isEmpty(password)) {
            loginView.showToast("请输入密码！");
            return;
        }
        TrackManager.nodeLog(loginView.activity,"click_rastar_account_login");
        // The name is lowercased before sending; the password is not.
        loginView.presenter.onExitResult(AccountLoginView.savedUsername.toLowerCase(), password);

    }
}
