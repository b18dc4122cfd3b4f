/*
 * On click, records login type 2 in the shared static on RelieveHasPwdPage, then asks the page's
 * callback for the password state (checkPasswordState), whose answer opens the unlink page.
 */
package com.ck.module.account.bind;

import android.view.View;

class BackToLoginClick implements View.OnClickListener{

    final AssociatedAccountPage page;

    BackToLoginClick(AssociatedAccountPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        RelieveHasPwdPage.loginType=2;
        page.callback.checkPasswordState();
    }
}
