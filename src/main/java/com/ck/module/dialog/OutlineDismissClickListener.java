/*
 * Dismisses PlatformOutlineDialog on click, the only way to close it since the dialog cannot be
 * cancelled.
 */
package com.ck.module.dialog;

import android.view.View;

class OutlineDismissClickListener implements View.OnClickListener {
    final PlatformOutlineDialog dialog;
    OutlineDismissClickListener(PlatformOutlineDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
