/*
 * Button handler for NetworkErrorDialog. It calls the dialog's callback onResult if one is set,
 * then dismisses, so the callback runs before the dialog closes.
 */
package com.ck.module.dialog;

import android.view.View;

class CallbackDismissListener implements View.OnClickListener {
    final NetworkErrorDialog dialog;

    CallbackDismissListener(NetworkErrorDialog dialog) {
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
