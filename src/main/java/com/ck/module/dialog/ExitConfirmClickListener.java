/*
 * Handles the confirm-exit button: calls the ExitListener's onConfirm if there is one, then
 * dismisses the dialog regardless.
 */
package com.ck.module.dialog;

import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitConfirmClickListener(ExitDialog exitDialog) {
        this.dialog = exitDialog;
    }
    @Override
    public void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
        this.dialog.dismiss();
    }
}
