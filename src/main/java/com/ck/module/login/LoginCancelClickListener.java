/*
 * Click handler that cancels the login dialog passed in, rather than dismissing it, so any cancel
 * listener set on that dialog runs.
 */
package com.ck.module.login;

import android.view.View;

class LoginCancelClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    LoginCancelClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
