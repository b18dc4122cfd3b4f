/*
 * Back button handler for the verification page: a click asks the page's host to go back, passing
 * true.
 */
package com.ck.module.account.bind;

import android.view.View;

class IdVerifyBackListener implements View.OnClickListener {
    final IdVerifyPage owner;
    IdVerifyBackListener(IdVerifyPage idVerifyPage) {
        owner = idVerifyPage;
    }

    public void onClick(View view) {
        owner.host.goBack(true);
    }
}
