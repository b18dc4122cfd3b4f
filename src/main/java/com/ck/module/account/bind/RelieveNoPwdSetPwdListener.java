/*
 * Set-password button handler: passes RelieveNoPwdPage.pwdToken to the presenter's verifyPassword,
 * whose reply reaches the page's openScreenWith.
 */
package com.ck.module.account.bind;

import android.view.View;

class RelieveNoPwdSetPwdListener implements View.OnClickListener {
    final RelieveNoPwdPage page;

    RelieveNoPwdSetPwdListener(RelieveNoPwdPage relieveNoPwdPageVar) {
        this.page = relieveNoPwdPageVar;
    }

    @Override
    public void onClick(View view) {
        this.page.presenter.verifyPassword(RelieveNoPwdPage.pwdToken);
    }
}
