/*
 * After the activation flow completes, passes activity and JSON to LoginManager.handleLoginDialogs.
 * Then, unless isQuickLogin is set, it passes AccountConfig.vname with the kept flag and bundle to
 * LoginManager.showLoginConfirmDialog.
 */
package com.ck.module.login;

import com.ck.module.dialog.active.ActiveCallback;
import com.ck.module.account2.AccountConfig;

class AppActiveCheckCallback implements ActiveCallback {
    final AppActiveCheckAction action;

    AppActiveCheckCallback(AppActiveCheckAction action2) {
        this.action = action2;
    }

    @Override
    public void onComplete() {
        action.manager.handleLoginDialogs(action.activity, action.json);
        if (!action.manager.isQuickLogin) {
            String vName = AccountConfig.vname;
            action.manager.showLoginConfirmDialog(action.activity, vName, action.flag, action.bundle);
        }
    }
}
