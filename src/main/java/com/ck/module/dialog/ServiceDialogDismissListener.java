/*
 * Dismiss listener that ServiceDialog attaches; its onDismiss takes no action, so dismissing the
 * service dialog notifies no one.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

//客服弹窗关闭监听
class ServiceDialogDismissListener implements DialogInterface.OnDismissListener {
    final ServiceDialog dialog;

    ServiceDialogDismissListener(ServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
