/*
 * Passes the splash dialog's dismissal on to its SplashCallback, read at dismiss time; when the
 * callback is null, nothing is notified.
 */
package com.ck.module.dialog;

import android.content.DialogInterface;

//启动页关闭时通知回调
class SplashDismissListener implements DialogInterface.OnDismissListener {
    final SplashDialog dialog;

    SplashDismissListener(SplashDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.dismissCallback != null)
            this.dialog.dismissCallback.onDismissed();
    }
}
