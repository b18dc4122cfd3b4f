/*
 * Clears the username field and focuses it; emptying the text fires UsernameTextWatcher, which
 * hides both clear buttons, while savedUsername and savedPassword are left untouched.
 */
package com.ck.module.login.ui;

import android.view.View;

//清空用户名输入框并获取焦点
class ClearUsernameClickListener implements View.OnClickListener {
    final AccountLoginView loginView;

    ClearUsernameClickListener(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        loginView.usernameInput.getText().clear();
        loginView.usernameInput.setFocusable(true);
        loginView.usernameInput.setFocusableInTouchMode(true);
        loginView.usernameInput.requestFocus();
    }
}
