/*
 * Click listener that calls the BindPhoneListener's onConfirm when one is set, and then always
 * dismisses the dialog.
 */
package com.ck.module.dialog;

import android.view.View;

class BindPhoneConfirmListener implements View.OnClickListener {
    final BindPhoneDialog dialog;

    BindPhoneConfirmListener(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
        dialog.dismiss();
    }
}
