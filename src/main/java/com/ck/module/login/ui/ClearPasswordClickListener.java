/*
 * Clears the password field and savedPassword together, so the next login reads the typed text
 * instead of a stored value, then focuses the field.
 */
package com.ck.module.login.ui;

import android.view.View;

//清空密码输入框并获取焦点
class ClearPasswordClickListener implements View.OnClickListener {
    final AccountLoginView loginView;

    ClearPasswordClickListener(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        loginView.passwordInput.getText().clear();
        loginView.savedPassword = "";
        loginView.passwordInput.setFocusable(true);
        loginView.passwordInput.setFocusableInTouchMode(true);
        loginView.passwordInput.requestFocus();
    }
}
