/*
 * Header back handler that asks the host page to go back, passing false to goBack.
 */
package com.ck.module.account.bind;

import android.view.View;

class UnregisteredBackListener implements View.OnClickListener {
    final BindPhoneUnregisteredPage page;

    UnregisteredBackListener(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.host.goBack(false);
    }
}
