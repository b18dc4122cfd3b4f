/*
 * Action handler for the non-Wi-Fi tip of an update dialog whose cancelable flag is false. Cancel
 * dismisses the dialog, and confirm starts the download without checking the network again.
 */
package com.ck.module.update;

import com.ck.module.dialog.TipsActionListener;

class UpdateDialogListener implements TipsActionListener {

    final UpdateDialog dialog;

    UpdateDialogListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.startDownload();
    }
}
