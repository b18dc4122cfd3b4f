/*
 * Passes a system cancel of ConfirmDialog2, such as a back press when it is cancelable, to the
 * callback's onCancel, and skips a null callback.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

class ConfirmCancelListener2 implements DialogInterface.OnCancelListener {
    final ConfirmDialog2 dialog;

    ConfirmCancelListener2(ConfirmDialog2 confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }

    }
}
