/*
 * Handles DebugDialog's confirm button: calls the callback's onConfirm when one is set, then
 * always dismisses the dialog.
 */
package com.ck.module.dialog;

import android.view.View;

class DebugConfirmClickListener implements View.OnClickListener {
    final DebugDialog dialog;

    DebugConfirmClickListener(DebugDialog debugDialog) {
        this.dialog = debugDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
        }
        this.dialog.dismiss();

    }
}
