/*
 * Platform-group button handler that logs a tracking node and reloads "rastar_login" through
 * MainLoginView.openSdkAccountLogin.
 */
package com.ck.module.login.ui;

import android.view.View;

class SdkLoginClickListener implements View.OnClickListener {
    final MainLoginView view;

    SdkLoginClickListener(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.openSdkAccountLogin(this.view.activity, this.view.host);
    }
}
