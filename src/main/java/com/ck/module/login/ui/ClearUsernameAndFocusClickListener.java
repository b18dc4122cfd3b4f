/*
 * Same action as ClearUsernameClickListener, bound to the alternate clear button shown when the
 * dropdown arrow is hidden; the stored name and password are not reset.
 */
package com.ck.module.login.ui;

import android.view.View;

//清空用户名输入框并获取焦点
class ClearUsernameAndFocusClickListener implements View.OnClickListener {
    final AccountLoginView loginView;

    ClearUsernameAndFocusClickListener(AccountLoginView view) {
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
