/*
 * Hands the back key to the login dialog's own back handling and returns its result. Only the
 * key-down event is acted on, so one press is handled once. Other keys return false and get
 * default handling.
 */
package com.ck.module.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoginKeyListener implements DialogInterface.OnKeyListener {

    final LoginDialog dialog;

    LoginKeyListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return this.dialog.handleBack();
        }
        return false;
    }
}
