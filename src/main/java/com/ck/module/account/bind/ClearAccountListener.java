/*
 * Empties the account field; the text watcher then sees length zero and disables the next button.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearAccountListener implements View.OnClickListener {

    private final BindAccountPage2 page;

    ClearAccountListener(BindAccountPage2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.accountInput.getText().clear();
    }
}
