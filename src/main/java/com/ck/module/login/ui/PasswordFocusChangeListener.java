/*
 * Shows the eye and clear buttons and the selected lock icon only while the password field has
 * focus; on focus loss the eye goes INVISIBLE, keeping its space, and the clear button goes GONE.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PasswordFocusChangeListener implements View.OnFocusChangeListener {
    final AccountLoginView loginView;

    PasswordFocusChangeListener(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            loginView.lockIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", loginView.activity));
            loginView.eyesButton.setVisibility(View.VISIBLE);
            loginView.clearPasswordButton.setVisibility(View.VISIBLE);

        } else {
            loginView.lockIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", loginView.activity));
            loginView.eyesButton.setVisibility(View.INVISIBLE);
            loginView.clearPasswordButton.setVisibility(View.GONE);
        }
    }
}
