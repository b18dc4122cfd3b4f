/*
 * Click listener for ServiceDialog's close button; every click simply dismisses the dialog it was
 * built with.
 */
package com.ck.module.dialog;

import android.view.View;

class ServiceCloseClickListener implements View.OnClickListener {
    final ServiceDialog dialog;

    ServiceCloseClickListener(ServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
