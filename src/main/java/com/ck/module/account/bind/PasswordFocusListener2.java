/*
 * Switches the password icon to its selected drawable while the password field has focus and back
 * to the plain one otherwise; no other view changes.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PasswordFocusListener2 implements View.OnFocusChangeListener {

    final BindAccountPage page;

    PasswordFocusListener2(BindAccountPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            page.passwordIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select",page.activity));
        } else {
            page.passwordIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd",page.activity));
        }
    }
}
