/*
 * Normal-group button handler that does the same as SdkLoginClickListener: it logs a node and
 * reloads "rastar_login".
 */
package com.ck.module.login.ui;

import android.view.View;

class SdkAccountClickListener implements View.OnClickListener {
    final MainLoginView view;

    SdkAccountClickListener(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.openSdkAccountLogin(this.view.activity, this.view.host);
    }
}
