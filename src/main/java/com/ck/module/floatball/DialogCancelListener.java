/*
 * Passes the hide dialog's cancel event to its listener as onHideCancel; nothing happens when no
 * listener is set.
 */
package com.ck.module.floatball;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final HideTipsDialog dialog;

    DialogCancelListener(HideTipsDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onHideCancel();
        }
    }
}
