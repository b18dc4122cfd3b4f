/*
 * Clear-button handler that empties the phone field, which makes the text watcher disable the next
 * button.
 */
package com.ck.module.account.bind;

import android.view.View;

class BindPhoneClearListener implements View.OnClickListener {
    final BindPhonePage2 page;

    BindPhoneClearListener(BindPhonePage2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.phoneEdit.getText().clear();
    }
}
