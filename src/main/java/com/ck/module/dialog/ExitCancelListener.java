/*
 * Maps a system cancel of ExitDialog to onCancelExit, the same report the continue button makes,
 * and skips a null listener.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnCancelListener{
    final ExitDialog dialog;

    ExitCancelListener(ExitDialog exitDialog) {
        this.dialog = exitDialog;
    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.onCancelExit();
        }
    }
}
