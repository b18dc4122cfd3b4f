/*
 * Passes a dialog's dismissal on to the callback held by its ActiveDialog owner as the end of the
 * activation flow, reading it at dismiss time and skipping it when null. ActiveDialog can't be
 * cancelled and dismisses itself only once the server accepts the code.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

//弹窗关闭时通知回调
class DismissCallbackListener implements DialogInterface.OnDismissListener {
    final ActiveDialog owner;

    DismissCallbackListener(ActiveDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.callback != null)
            owner.callback.onComplete();
    }
}
