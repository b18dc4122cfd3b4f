/*
 * Clear-button handler that empties only the verification-code field; the text watcher then
 * disables the bind button.
 */
package com.ck.module.account.bind;

import android.view.View;

class UnregisteredClearListener implements View.OnClickListener {
    final BindPhoneUnregisteredPage page;

    UnregisteredClearListener(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.verifyCodeEdit.getText().clear();
    }
}
