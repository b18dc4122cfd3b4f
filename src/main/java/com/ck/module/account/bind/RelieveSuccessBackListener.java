/*
 * Header back handler for RelieveSuccessPage; unlike the other back areas, it calls
 * returnToAssociated instead of a plain goBack.
 */
package com.ck.module.account.bind;

import android.view.View;

class RelieveSuccessBackListener implements View.OnClickListener {
    final RelieveSuccessPage page;

    RelieveSuccessBackListener(RelieveSuccessPage relieveSuccessPage) {
        this.page = relieveSuccessPage;
    }

    @Override
    public void onClick(View view) {
        this.page.returnToAssociated();
    }
}
