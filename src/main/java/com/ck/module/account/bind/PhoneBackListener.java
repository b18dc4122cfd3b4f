/*
 * Back button of BindPhonePage; calls the host's goBack with false.
 */
package com.ck.module.account.bind;

import android.view.View;

class PhoneBackListener implements View.OnClickListener {

    private final BindPhonePage page;

    PhoneBackListener(BindPhonePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.host.goBack(false);
    }
}
