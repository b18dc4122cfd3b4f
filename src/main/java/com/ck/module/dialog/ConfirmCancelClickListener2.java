/*
 * Handles the cancel button: calls the dialog callback's onCancel when one is set, then dismisses,
 * which does not trigger the cancel listener again.
 */
package com.ck.module.dialog;

import android.view.View;

class ConfirmCancelClickListener2 implements View.OnClickListener {
    final ConfirmDialog2 dialog;

    ConfirmCancelClickListener2(ConfirmDialog2 confirmDialog) {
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
