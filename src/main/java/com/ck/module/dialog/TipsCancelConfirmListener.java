/*
 * Button of the simple layout: calls confirmCallback.onConfirm if set, then dismisses. It never
 * touches actionCallback.
 */
package com.ck.module.dialog;

import android.view.View;

class TipsCancelConfirmListener implements View.OnClickListener {
    final TipsDialog dialog;

    TipsCancelConfirmListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onConfirm();
        }
        dialog.dismiss();
    }
}
