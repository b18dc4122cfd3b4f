/*
 * Button handler for NetworkErrorDialog that opens the system Settings screen with the
 * android.settings.SETTINGS action, started from the dialog's context.
 */
package com.ck.module.dialog;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
    final NetworkErrorDialog dialog;

    OpenSettingsListener(NetworkErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.mContext.startActivity(new Intent("android.settings.SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
