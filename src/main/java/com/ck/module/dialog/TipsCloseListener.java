/*
 * Cancel button of the two-button layout: calls actionCallback.onCancel if set, then dismisses
 * without firing the cancel listener.
 */
package com.ck.module.dialog;

import android.view.View;

class TipsCloseListener implements View.OnClickListener {
    final TipsDialog dialog;

    TipsCloseListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.actionCallback != null) {
            dialog.actionCallback.onCancel();
        }
        dialog.dismiss();
    }
}
