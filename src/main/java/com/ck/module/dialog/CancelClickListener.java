/*
 * Click handler that calls onConfirm on the owning UserProtocolDialog's listener, if one is set,
 * and then always dismisses the dialog.
 */
package com.ck.module.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UserProtocolDialog dialog;

    CancelClickListener(UserProtocolDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
        this.dialog.dismiss();
    }
}
