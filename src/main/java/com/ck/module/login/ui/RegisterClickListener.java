/*
 * Handles the register button of RegisterAccountView: validates the trimmed name, the trimmed
 * password and the static agreed flag, showing a toast for the first check that fails. When all
 * pass it logs the click, asks the presenter to register and shows the loading state.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

class RegisterClickListener implements View.OnClickListener {
    final RegisterAccountView loginView;

    RegisterClickListener(RegisterAccountView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        // 检测两次点击时间间隔
        if (JsonUtils.isFastClick()) {
            // A click within the fast-click window hides the soft keyboard; validation below runs
            // either way.
            InputUtil.hideKeyboard(loginView.activity, loginView.registerButton);
        }

        String username = loginView.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            loginView.showToast(loginView.activity.getResources().getString(ResourceUtils.getStringId("rsdk_common_account_empty", loginView.activity)));
            return;
        }

        String password = loginView.pwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            loginView.showToast(loginView.activity.getResources().getString(ResourceUtils.getStringId("rsdk_common_password_empty", loginView.activity)));
            return;
        }

        if (!RegisterAccountView.agreed) {
            loginView.showToast(loginView.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_login_tips_noagreement", loginView.activity)));
            return;
        }

        TrackManager.nodeLog(loginView.activity, "click_accountreg_signup");
        // 代理进行注册
        loginView.presenter.onLoginAction(username.toLowerCase(), password);
        loginView.showLoading();
    }
}
