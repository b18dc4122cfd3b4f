/*
 * Treats any cancel of the exit dialog as a continue choice, and tells the dialog's listener only
 * when one is set.
 */
package com.ck.module.exit;

import android.content.DialogInterface;

class QuitCancelListener implements DialogInterface.OnCancelListener {
    final NormalExitDialog dialog;

    QuitCancelListener(NormalExitDialog normalExitDialog) {
        this.dialog = normalExitDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancelExit();
        }
    }
}
