/*
 * Turns a system cancel of a TipsDialog, such as the back key when closable, into
 * actionCallback.onCancel. It does nothing when no action callback is set.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

class TipsCancelListener implements DialogInterface.OnCancelListener {
    final TipsDialog dialog;

    TipsCancelListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.actionCallback != null) {
            dialog.actionCallback.onCancel();
        }
    }
}
