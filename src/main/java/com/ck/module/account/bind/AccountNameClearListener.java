/*
 * Empties the account name field in place; focus and the clear button's visibility stay as they
 * were.
 */
package com.ck.module.account.bind;

import android.view.View;

class AccountNameClearListener implements View.OnClickListener {

    final BindAccountView2 view;

    AccountNameClearListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.accountNameEdit.getText().clear();
    }


}
