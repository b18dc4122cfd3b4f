/*
 * Header back handler for RelieveNoPwdPage; it asks the page's host to go back, passing true.
 */
package com.ck.module.account.bind;

import android.view.View;

class RelieveNoPwdBackListener implements View.OnClickListener {
    final RelieveNoPwdPage page;

    RelieveNoPwdBackListener(RelieveNoPwdPage relieveNoPwdPage) {
        this.page = relieveNoPwdPage;
    }

    @Override
    public void onClick(View view) {
        this.page.host.goBack(true);
    }
}
