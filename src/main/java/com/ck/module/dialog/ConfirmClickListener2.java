/*
 * Handles the confirm button: calls onConfirm on the dialog's callback when there is one, then
 * always dismisses the dialog.
 */
package com.ck.module.dialog;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final ConfirmDialog2 dialog;

    ConfirmClickListener2(ConfirmDialog2 confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
        }
        this.dialog.dismiss();

    }
}
