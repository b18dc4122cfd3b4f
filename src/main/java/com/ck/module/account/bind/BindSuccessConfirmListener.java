/*
 * Confirm handler for BindSuccessPage that navigates the host to the user_main route. The host has
 * to be a UserCenterNavigator for the cast to succeed.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.module.floatball.UserCenterNavigator;

class BindSuccessConfirmListener implements View.OnClickListener {
    final BindSuccessPage page;

    BindSuccessConfirmListener(BindSuccessPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ((UserCenterNavigator) page.host).navigateTo("user_main");
    }
}
