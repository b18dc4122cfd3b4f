/*
 * Hides the soft keyboard if it is showing, then moves the bind page to the account form by
 * calling switchTab with 2.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.InputUtil;

class AccountTabClickListener implements View.OnClickListener {

    final BindAccountView2 view;

    AccountTabClickListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(view.activity)) {
            InputUtil.hideKeyboard(view.activity);
        }
        view.switchTab(2);
    }


}
