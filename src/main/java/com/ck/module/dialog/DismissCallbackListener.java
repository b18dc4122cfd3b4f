/*
 * Passes a dialog's dismissal on to the callback held by its ActiveDialog owner, reading it at
 * dismiss time and skipping it when null.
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
            owner.callback.onDismissed();
    }
}
