/*
 * Confirm callback for the non-Wi-Fi tip of an update dialog whose cancelable flag is true.
 * Confirming starts the download without checking the network again.
 */
package com.ck.module.update;

import com.ck.module.dialog.TipsConfirmCallback;

class DownloadDialogListener implements TipsConfirmCallback {

    final UpdateDialog dialog;

    DownloadDialogListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.startDownload();
    }
}
