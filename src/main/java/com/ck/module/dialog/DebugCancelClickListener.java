/*
 * Handles DebugDialog's cancel button: calls the callback's onCancel when one is set, then
 * dismisses the dialog in every case.
 */
package com.ck.module.dialog;

import android.view.View;

class DebugCancelClickListener implements View.OnClickListener {
    final DebugDialog dialog;

    DebugCancelClickListener(DebugDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
        this.dialog.dismiss();

    }
}
