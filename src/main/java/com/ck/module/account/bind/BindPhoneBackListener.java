/*
 * Header back handler for BindPhonePage2 that calls goBack(false) on the host page.
 */
package com.ck.module.account.bind;

import android.view.View;

class BindPhoneBackListener implements View.OnClickListener {
    final BindPhonePage2 page;

    BindPhoneBackListener(BindPhonePage2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.host.goBack(false);
    }
}
