/*
 * Tells the dialog's listener that the amount selection was cancelled, and does nothing when no
 * listener was given.
 */
package com.ck.module.pay;

import android.content.DialogInterface;

class PaySelectMoneyCancelListener implements DialogInterface.OnCancelListener {

    final PaySelectMoneyDialog dialog;

    PaySelectMoneyCancelListener(PaySelectMoneyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancelled();
        }
    }
}
