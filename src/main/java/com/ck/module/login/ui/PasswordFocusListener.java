/*
 * Switches the register page's password icon and clear button with focus. A focused field shows
 * the selected icon and the clear button; an unfocused one shows the plain icon and hides the
 * button.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final RegisterAccountView owner;

    PasswordFocusListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.pwdImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", owner.activity));
            owner.pwdClearButton.setVisibility(View.VISIBLE);
        } else {
            owner.pwdImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", owner.activity));
            owner.pwdClearButton.setVisibility(View.GONE);
        }
    }
}
