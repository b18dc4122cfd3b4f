/*
 * Handles ConfirmDialog's cancel button by notifying onCancel first and then dismissing.
 */
package com.ck.module.dialog;

import android.view.View;

class ConfirmCancelClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    ConfirmCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        // dismiss, unlike cancel, does not fire ConfirmCancelListener, so onCancel is sent once.
        this.dialog.dismiss();
    }
}
