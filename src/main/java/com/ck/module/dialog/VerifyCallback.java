/*
 * Handles the reply to IdVerifyDialog2's verification request. Data dismisses the dialog, notifies
 * the listener's onCancel and shows a success toast.
 */
package com.ck.module.dialog;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class VerifyCallback extends BaseHttpCallback {
    final IdVerifyDialog2 dialog;
    VerifyCallback(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onDataReceived(HttpResponse response) {
        dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        this.dialog.showToast("认证成功！");
    }

    @Override
    public void handleFailure(int statusCode, String logMsg) {
        // Failure keeps the dialog and its input open and toasts logMsg.
        dialog.showToast(logMsg);
    }
}
