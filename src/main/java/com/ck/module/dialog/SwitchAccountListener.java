/*
 * Click handler that dismisses the OutlineTipsDialog first and then tells the LoginManager
 * singleton that logout is done.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.module.login.LoginManager;

class SwitchAccountListener implements View.OnClickListener {
    final OutlineTipsDialog dialog;

    SwitchAccountListener(OutlineTipsDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        LoginManager.getInstance().onLogoutDone();
    }
}
