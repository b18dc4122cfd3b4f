/*
 * Link handler that leaves phone binding for the visitor_bind_account route. The host must be a
 * UserCenterNavigator for the cast to succeed.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.module.floatball.UserCenterNavigator;

class BindAccountClickListener implements View.OnClickListener {
    final BindPhonePage2 page;

    BindAccountClickListener(BindPhonePage2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ((UserCenterNavigator) page.host).navigateTo("visitor_bind_account");
    }
}
