/*
 * Restarts one-click login by calling the owner's startOneClick each time the view is tapped.
 */
package com.ck.module.login.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MainLoginView owner;

    RetryClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startOneClick();
    }
}
