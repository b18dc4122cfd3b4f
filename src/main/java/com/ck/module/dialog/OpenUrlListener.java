/*
 * Click handler that opens the owning OutlineTipsDialog's url through DialogUtil, reading the
 * field at click time rather than at construction.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.DialogUtil;

class OpenUrlListener implements View.OnClickListener {
    final OutlineTipsDialog dialog;

    OpenUrlListener(OutlineTipsDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        DialogUtil.showWebDialog(this.dialog.mContext, this.dialog.url);
    }
}
