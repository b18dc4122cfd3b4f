/*
 * While the account name field has focus, shows the selected user icon and the name clear button;
 * when focus leaves, restores the plain user icon and hides the button again.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class AccountNameFocusListener implements View.OnFocusChangeListener {

    final BindAccountView2 view;

    AccountNameFocusListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.accountNameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user_select", view.activity));
            view.accountNameClearButton.setVisibility(View.VISIBLE);
        } else {
            view.accountNameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user", view.activity));
            view.accountNameClearButton.setVisibility(View.GONE);
        }
    }

 
}
