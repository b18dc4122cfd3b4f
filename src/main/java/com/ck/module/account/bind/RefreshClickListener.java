/*
 * Click handler that sets RelieveHasPwdPage's static loginType to 1, then asks an
 * AssociatedAccountPage's callback for the password state (checkPasswordState), whose answer opens the
 * unlink page; the assignment comes first, so the value is already set when that page opens.
 */
package com.ck.module.account.bind;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    private final AssociatedAccountPage page;

    RefreshClickListener(AssociatedAccountPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        RelieveHasPwdPage.loginType=1;
        page.callback.checkPasswordState();

    }
}
