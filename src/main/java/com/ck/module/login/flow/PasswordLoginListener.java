/*
 * Completes password login after the result is saved. On success it closes the dialog, then logs
 * the login-done node and a login event to both trackers, using the same label for each. On
 * failure it only shows the message, with code 0.
 */
package com.ck.module.login.flow;

import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.login.ResultCallback;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.track.TrackManager;

class PasswordLoginListener implements ResultCallback {
    final PasswordLoginCallback callback;

    PasswordLoginListener(PasswordLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // The dialog is dismissed before the tracking calls, so the UI closes even if a tracker is
        // slow.
        callback.presenter.view.dismissDialog();
        String name = "手机号密码";
        TrackManager.nodeLog(callback.presenter.view.getActivity(), "login_password_login_login_done");
        ToutiaoTrackerImpl.getInstance(callback.presenter.view.getActivity()).onLogin(name, true);
        GdtTrackerImpl.getInstance(callback.presenter.view.getActivity()).onLogin(name, true);
    }

    @Override
    public void onFailed(String message) {
        callback.presenter.view.showMessage(0, message);
    }
}
