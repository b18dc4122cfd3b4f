/*
 * Back-press cancel handler for IdVerifyDialog that forwards the cancel to the
 * VerifyResultListener, if present. It fires only outside switch mode, where the dialog is
 * cancelable.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final IdVerifyDialog dialog;

    CancelListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onCancel(DialogInterface dialogInterface) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
    }
}
