/*
 * Associations-row handler; it navigates to account_associated unconditionally. The row itself is
 * shown only when a QQ or WeChat login flag is set.
 */
package com.ck.module.account.bind;

import android.view.View;

class AccountSafeAssociatedListener implements View.OnClickListener {
    final AccountSafePage page;

    AccountSafeAssociatedListener(AccountSafePage accountSafePageVar) {
        this.page = accountSafePageVar;
    }

    @Override
    public void onClick(View view) {
        this.page.navigate("account_associated");
    }
}
