/*
 * Completes registration once the result is saved. Success hides progress and stores the
 * registered account name through JsonUtils.saveAccount. It then sends register events to both
 * trackers and TurboReporter and finally dismisses the dialog. Failure shows the message with code
 * 0.
 */
package com.ck.module.login.flow;

import com.ck.framework.util.JsonUtils;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.login.ResultCallback;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.turbo.TurboReporter;

class BindListener implements ResultCallback {

    final BindCallback callback;

    BindListener(BindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Progress is hidden before the account is stored, and the dialog is closed only after all
        // reporting.
        callback.presenter.presenter.view.hideProgress();
        // The account saved here is the name the user typed, held by RegisterCaptchaCallback, not
        // a value read from the response.
        JsonUtils.saveAccount(callback.presenter.presenter.view.getActivity(),
                callback.presenter.presenter.view.getRootView(), callback.presenter.account);
        String name = "游戏账号";
        ToutiaoTrackerImpl.getInstance(callback.presenter.presenter.view.getActivity()).onRegister(name, true);
        TurboReporter.getInstance(callback.presenter.presenter.view.getActivity()).onRegister();
        GdtTrackerImpl.getInstance(callback.presenter.presenter.view.getActivity()).onRegister(name,true);
        callback.presenter.presenter.view.dismissDialog();
    }

    @Override
    public void onFailed(String message) {
        callback.presenter.presenter.view.showMessage(0, message);
    }
}
