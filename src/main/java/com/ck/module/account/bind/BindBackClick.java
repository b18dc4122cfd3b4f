/*
 * Back click on the bind page: asks the host to go back one page, passing false.
 */
package com.ck.module.account.bind;

import android.view.View;

class BindBackClick implements View.OnClickListener{

    final BindAccountPage page;

    BindBackClick(BindAccountPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.host.goBack(false);
    }
}
