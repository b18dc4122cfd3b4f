/*
 * Finishes account login after the result is saved. Success dismisses the dialog, logs the
 * account-login-done node and sends a login event with one label to both trackers. Failure shows
 * the message with code 0.
 */
package com.ck.module.login.flow;

import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.login.ResultCallback;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.track.TrackManager;

class AccountCaptchaLoginListener implements ResultCallback {
    final AccountCaptchaLoginCallback callback;

    AccountCaptchaLoginListener(AccountCaptchaLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // The dialog is closed first, and tracking uses the callback's stored activity rather than
        // the view's.
        callback.presenter.presenter.view.dismissDialog();
        TrackManager.nodeLog(callback.presenter.activity, "login_rastar_account_login_done");
        String name = "游戏账号";
        ToutiaoTrackerImpl.getInstance(callback.presenter.activity).onLogin(name, true);
        GdtTrackerImpl.getInstance(callback.presenter.activity).onLogin(name,true);
    }

    @Override
    public void onFailed(String message) {
        callback.presenter.presenter.view.showMessage(0, message);
    }
}
