/*
 * Same behaviour as CallbackDismissListener: it notifies the NetworkErrorDialog callback through
 * onResult when one is set, then dismisses the dialog.
 */
package com.ck.module.dialog;

import android.view.View;

class CallbackDismissListenerAlt implements View.OnClickListener {
    final NetworkErrorDialog dialog;

    CallbackDismissListenerAlt(NetworkErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onResult();
        }
        dialog.dismiss();
    }
}
