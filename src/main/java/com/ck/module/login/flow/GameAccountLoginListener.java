/*
 * Reports the switch-account login outcome. Success sends a login event with one label to both
 * trackers and then dismisses the dialog. Failure shows the message with code 0.
 */
package com.ck.module.login.flow;

import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.login.ResultCallback;
import com.ck.module.toutiao.ToutiaoTrackerImpl;

class GameAccountLoginListener implements ResultCallback {
    final GameAccountLoginCallback callback;

    GameAccountLoginListener(GameAccountLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        String name = "游戏账号";
        ToutiaoTrackerImpl.getInstance(callback.presenter.presenter.view.getActivity()).onLogin(name, true);
        GdtTrackerImpl.getInstance(callback.presenter.presenter.view.getActivity()).onLogin(name,true);
        // Here the dialog is closed after tracking, the reverse of the order in the other login
        // listeners.
        callback.presenter.presenter.view.dismissDialog();
    }

    @Override
    public void onFailed(String message) {
        callback.presenter.presenter.view.showMessage(0, message);
    }
}
