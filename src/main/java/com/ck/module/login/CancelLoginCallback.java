/*
 * Answers the unfreeze dialog shown for a 600010 login failure. Confirm reports the plain account
 * through RealNameApi and lets UnfreezeAccountCallback finish the job. Exit sends a fixed failure
 * to loginCallback if one is set, and the kept server message to onLoginFail.
 */
package com.ck.module.login;

import com.ck.module.verify.RealNameApi;
import com.ck.module.dialog2.UnfreezeAccountDialog;

class CancelLoginCallback implements UnfreezeAccountDialog.UnfreezeCallback {
    final CaptchaLoginCallback parent;
    final String message;

    CancelLoginCallback(CaptchaLoginCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void onConfirm() {
        RealNameApi.unfreezeAccount(parent.manager.activity, parent.account, new UnfreezeAccountCallback(this));
    }

    @Override
    public void onExit() {
        if (parent.manager.loginCallback != null) {
            parent.manager.loginCallback.onFailed("\u7528\u6237\u9000\u51fa\u767b\u5f55");
        }
        LoginManager.getInstance().onLoginFail(parent.manager.activity, message, true);
    }
}
