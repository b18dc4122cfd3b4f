/*
 * Sends a cancel of ConfirmDialog, such as the back key, to its listener's onCancel when a
 * listener is set.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnCancelListener {
    final ConfirmDialog dialog;
    ConfirmCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
    }
}
