/*
 * Reports onConfirm to ConfirmDialog's listener, if any, then dismisses it; dismissing does not
 * trigger the cancel listener.
 */
package com.ck.module.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
        this.dialog.dismiss();
    }
}
