/*
 * Link on BindAccountPage2 that navigates to the route "visitor_bind_phone"; the cast throws
 * ClassCastException if the host is not a UserCenterNavigator.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.module.floatball.UserCenterNavigator;

class BindPhoneListener implements View.OnClickListener {

    private final BindAccountPage2 page;

    BindPhoneListener(BindAccountPage2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ((UserCenterNavigator) page.host).navigateTo("visitor_bind_phone");
    }
}
