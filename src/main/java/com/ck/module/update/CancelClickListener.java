/*
 * Click handler for the update dialog's cancel button. It dismisses the dialog, which runs the
 * dialog's dismiss listener.
 */
package com.ck.module.update;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final UpdateDialog dialog;

    CancelClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
