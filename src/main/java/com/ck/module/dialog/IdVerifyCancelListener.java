/*
 * Forwards a cancel of IdVerifyDialog2, such as the back key when not mandatory, to its listener's
 * onCancel, and skips this when no listener was given.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

class IdVerifyCancelListener implements DialogInterface.OnCancelListener {

    final IdVerifyDialog2 dialog;

    IdVerifyCancelListener(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
    }
}
