/*
 * Header back handler for AccountSafePage; it asks the page's host to go back, passing true.
 */
package com.ck.module.account.bind;

import android.view.View;

class AccountSafeBackListener implements View.OnClickListener {
    final AccountSafePage page;

    AccountSafeBackListener(AccountSafePage accountSafePage) {
        this.page = accountSafePage;
    }

    @Override
    public void onClick(View view) {
        this.page.host.goBack(true);
    }
}
