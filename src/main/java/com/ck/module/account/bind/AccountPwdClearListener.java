/*
 * Empties the account form's password field in place; focus and the clear button's visibility stay
 * as they were.
 */
package com.ck.module.account.bind;

import android.view.View;

class AccountPwdClearListener implements View.OnClickListener {

    final BindAccountView2 view;

    AccountPwdClearListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.accountPwdEdit.getText().clear();
    }


}
