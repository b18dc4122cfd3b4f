/*
 * Runs when the update dialog is dismissed. It first notifies the caller's DismissCallback, if one
 * was given. If the dialog has a download URL, it then pauses the download for that URL, so
 * closing the dialog stops the transfer.
 */
package com.ck.module.update;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.ck.open.main.OpenDownloadUtils;

class DismissListener implements DialogInterface.OnDismissListener {

    final UpdateDialog dialog;

    DismissListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onDismissed();
        }
        if (!TextUtils.isEmpty(this.dialog.downloadUrl)) {
            //暂停下载
            OpenDownloadUtils.getInstance().pause(this.dialog.downloadUrl);
        }
    }
}
