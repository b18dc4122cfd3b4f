/*
 * While the phone form's password field has focus, shows the selected password icon and its clear
 * button; on focus loss restores the plain icon and hides that button.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PwdFocusListener2 implements View.OnFocusChangeListener {
    final BindAccountView2 view;
    PwdFocusListener2(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.pwdIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", view.activity));
            view.pwdClearButton.setVisibility(View.VISIBLE);
        } else {
            view.pwdIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", view.activity));
            view.pwdClearButton.setVisibility(View.GONE);
        }
    }


}
