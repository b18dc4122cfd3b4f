/*
 * Handles the continue button: reports onCancelExit to the ExitListener when one is set, then
 * dismisses the dialog.
 */
package com.ck.module.dialog;

import android.view.View;

class ExitContinueClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitContinueClickListener(ExitDialog exitDialog) {
        this.dialog = exitDialog;
    }
    @Override
    public void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancelExit();
        }
        this.dialog.dismiss();
    }
}
