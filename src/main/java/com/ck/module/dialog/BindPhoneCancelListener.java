/*
 * Click listener that calls the BindPhoneListener's onCancel when one is set, and then always
 * dismisses the dialog.
 */
package com.ck.module.dialog;

import android.view.View;

class BindPhoneCancelListener implements View.OnClickListener {

    final BindPhoneDialog dialog;

    BindPhoneCancelListener(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }
}
