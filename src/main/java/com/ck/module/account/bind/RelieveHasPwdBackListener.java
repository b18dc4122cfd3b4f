/*
 * Header back handler for RelieveHasPwdPage; it asks the page's host to go back, passing true.
 */
package com.ck.module.account.bind;

import android.view.View;

class RelieveHasPwdBackListener implements View.OnClickListener {
    final RelieveHasPwdPage page;

    RelieveHasPwdBackListener(RelieveHasPwdPage relieveHasPwdPage) {
        this.page = relieveHasPwdPage;
    }

    @Override
    public void onClick(View view) {
        this.page.host.goBack(true);
    }
}
