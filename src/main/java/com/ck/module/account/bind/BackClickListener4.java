/*
 * Handles a tap on the header back area by calling the host page's goBack with false.
 */
package com.ck.module.account.bind;

import android.view.View;

class BackClickListener4 implements View.OnClickListener {

    final BindAccountView2 view;

    BackClickListener4(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.host.goBack(false);
    }


}
