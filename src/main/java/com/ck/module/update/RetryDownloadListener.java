/*
 * Confirm callback for the download-failure tip of an update dialog whose cancelable flag is true.
 * Confirming runs the network check and download again.
 */
package com.ck.module.update;

import com.ck.module.dialog.TipsConfirmCallback;

class RetryDownloadListener implements TipsConfirmCallback {

    final DownloadCallback downloadCallback;

    RetryDownloadListener(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onConfirm() {
        downloadCallback.dialog.checkNetworkAndDownload();
    }
}
