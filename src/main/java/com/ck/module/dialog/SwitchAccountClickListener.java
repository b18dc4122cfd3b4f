/*
 * Closes IdVerifyDialog2 when switch account is pressed, then reports onConfirm to its listener if
 * one is set.
 */
package com.ck.module.dialog;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener {

    final IdVerifyDialog2 dialog;

    SwitchAccountClickListener(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
