/*
 * Action handler for the download-failure tip of an update dialog whose cancelable flag is false.
 * Cancel dismisses the dialog, and confirm runs the network check again before downloading.
 */
package com.ck.module.update;

import com.ck.module.dialog.TipsActionListener;

class InstallPromptListener implements TipsActionListener {

    final DownloadCallback downloadCallback;

    InstallPromptListener(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onCancel() {
        downloadCallback.dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        downloadCallback.dialog.checkNetworkAndDownload();
    }
}
