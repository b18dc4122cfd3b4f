/*
 * Back button of BindUnregisteredPage; asks the host to go back, passing false.
 */
package com.ck.module.account.bind;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {


    private final BindUnregisteredPage page;

    BackClickListener3(BindUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.host.goBack(false);
    }


}
