/*
 * Completes the unfreeze started by CancelLoginCallback. When the report succeeds, it shows a
 * success toast and starts the manager's autoLogin again; a failed report goes to the login's
 * CaptchaLoginCallback.handleFailure. It reaches the manager through two parent links,
 * parent.parent.manager, whose activity hosts both the toast and the new login.
 */
package com.ck.module.login;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;

class UnfreezeAccountCallback extends BaseHttpCallback {
    final CancelLoginCallback parent;

    UnfreezeAccountCallback(CancelLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void handleFailure(int code, String message) {
        parent.parent.handleFailure(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        String prefix = "rsdk_unfreeze_account_tips_success";
        int resId = ResourceUtils.getStringId(prefix, parent.parent.manager.activity);
        String msg = parent.parent.manager.activity.getString(resId);
        ToastUtils.showShort(parent.parent.manager.activity, msg);
        parent.parent.manager.autoLogin(parent.parent.manager.activity);
    }
}
