/*
 * On every dismiss, whether by timeout or by the button, passes the dialog's clicked flag to its
 * OnWelcomeDismissListener if one was given, reporting whether the switch button was pressed.
 */
package com.ck.module.login;

import android.content.DialogInterface;

class AutoLoginDismissListener implements DialogInterface.OnDismissListener {
    final AutoLoginDialog dialog;

    AutoLoginDismissListener(AutoLoginDialog autoLoginDialog) {
        dialog = autoLoginDialog;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.onDismissed(dialog.clicked);
        }
    }
}
