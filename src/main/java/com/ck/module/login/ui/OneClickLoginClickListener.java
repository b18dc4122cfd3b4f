/*
 * Normal-group one-click button; all checks, including the repeat-tap guard, happen in
 * MainLoginView.startOneClick.
 */
package com.ck.module.login.ui;

import android.view.View;

class OneClickLoginClickListener implements View.OnClickListener {
    final MainLoginView view;

    OneClickLoginClickListener(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.startOneClick();
    }
}
