/*
 * After the activation flow completes, passes manager, activity and JSON to
 * LoginManager.access$16300. Then, unless isQuickLogin is set, it passes AccountConfig.vname with
 * the kept flag and bundle to LoginManager.access$16200.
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
        LoginManager.access$16300(action.manager, action.activity, action.json);
        if (!action.manager.isQuickLogin) {
            String vName = AccountConfig.vname;
            LoginManager.access$16200(action.manager, action.activity, vName, action.flag, action.bundle);
        }
    }
}
