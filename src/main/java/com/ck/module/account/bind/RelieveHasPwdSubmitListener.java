/*
 * Submit handler for RelieveHasPwdPage that hands the static accountId to the page's presenter.
 */
package com.ck.module.account.bind;

import android.view.View;

class RelieveHasPwdSubmitListener implements View.OnClickListener {
    final RelieveHasPwdPage page;

    RelieveHasPwdSubmitListener(RelieveHasPwdPage relieveHasPwdPageVar) {
        this.page = relieveHasPwdPageVar;
    }

    @Override
    public void onClick(View view) {
        // loginType 1 sends the code "7" and any other value sends "4". accountId is passed as is,
        // even when it is null.
        if (RelieveHasPwdPage.loginType == RelieveHasPwdPage.LOGIN_TYPE_QQ) {
            this.page.presenter.unbindThirdParty(RelieveHasPwdPage.accountId, "7");
        } else {
            this.page.presenter.unbindThirdParty(RelieveHasPwdPage.accountId, "4");
        }
    }
}
