/*
 * While the account form's password field has focus, shows the selected password icon and its
 * clear button; when focus leaves, restores the plain password icon and hides the button.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class AccountPwdFocusListener implements View.OnFocusChangeListener {

    final BindAccountView2 view;

    AccountPwdFocusListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.accountPwdIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", view.activity));
            view.accountPwdClearButton.setVisibility(View.VISIBLE);
        } else {
            view.accountPwdIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", view.activity));
            view.accountPwdClearButton.setVisibility(View.GONE);
        }
    }

}
