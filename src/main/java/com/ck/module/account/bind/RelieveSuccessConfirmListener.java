/*
 * Confirm button handler; it does exactly what the back area does and calls
 * RelieveSuccessPage.returnToAssociated.
 */
package com.ck.module.account.bind;

import android.view.View;

class RelieveSuccessConfirmListener implements View.OnClickListener {
    final RelieveSuccessPage page;

    RelieveSuccessConfirmListener(RelieveSuccessPage relieveSuccessPage) {
        this.page = relieveSuccessPage;
    }

    @Override
    public void onClick(View view) {
        this.page.returnToAssociated();
    }
}
