/*
 * Starts the platform login flow by calling the owner's openPlatformLogin with the owner's
 * activity and page manager.
 */
package com.ck.module.login.ui;

import android.view.View;

class DelegateClickListener implements View.OnClickListener {
    final MainLoginView owner;

    DelegateClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openPlatformLogin(owner.activity, owner.host);
    }
}
