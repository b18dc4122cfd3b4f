/*
 * Confirm button of the two-button layout: calls actionCallback.onConfirm if set, then dismisses
 * the TipsDialog.
 */
package com.ck.module.dialog;

import android.view.View;

class TipsConfirmListener implements View.OnClickListener{
    final TipsDialog dialog;

    TipsConfirmListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.actionCallback != null) {
            dialog.actionCallback.onConfirm();
        }
        dialog.dismiss();
    }
}
