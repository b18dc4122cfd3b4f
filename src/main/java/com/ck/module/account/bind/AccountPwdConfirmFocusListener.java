/*
 * While the password confirmation field has focus, shows the selected password icon and the
 * confirmation clear button; when focus leaves, restores the plain password icon and hides that
 * button.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class AccountPwdConfirmFocusListener implements View.OnFocusChangeListener {

    final BindAccountView2 view;

    AccountPwdConfirmFocusListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.accountPwdConfirmIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", view.activity));
            view.accountPwdConfirmClearButton.setVisibility(View.VISIBLE);
        } else {
            view.accountPwdConfirmIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", view.activity));
            view.accountPwdConfirmClearButton.setVisibility(View.GONE);
        }
    }


}
