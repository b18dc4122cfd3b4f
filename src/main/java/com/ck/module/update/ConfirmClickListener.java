/*
 * Click handler for the update dialog's confirm button. It starts the network check that leads to
 * the download.
 */
package com.ck.module.update;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final UpdateDialog dialog;

    ConfirmClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.checkNetworkAndDownload();
    }
}
