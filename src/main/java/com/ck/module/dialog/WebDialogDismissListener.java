/*
 * Passes the dialog's dismissal on to its WebDialogCallback. The field is read at dismiss time,
 * and nothing happens when it is null.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

//弹窗关闭时通知回调
class WebDialogDismissListener implements DialogInterface.OnDismissListener {
    final WebDialog dialog;

    WebDialogDismissListener(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.dismissListener != null)
            dialog.dismissListener.onDismissed();
    }
}
