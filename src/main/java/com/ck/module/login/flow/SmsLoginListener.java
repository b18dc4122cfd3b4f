/*
 * Reports the result of a third-party login. The static PlatformLoginView.platformType selects a
 * display label. For type "7" or "4", LoginManager.isNewAccount chooses between register events
 * (both trackers plus TurboReporter) and login events (both trackers only). Any other type records
 * nothing, but the dialog is still dismissed.
 */
package com.ck.module.login.flow;

import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.login.LoginManager;
import com.ck.module.login.ResultCallback;
import com.ck.module.login.ui.PlatformLoginView;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.turbo.TurboReporter;

class SmsLoginListener implements ResultCallback {

    final SmsLoginCallback callback;

    SmsLoginListener(SmsLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        String name;
        // The type is compared with "7".equals(...), so a null platformType falls through without
        // a NullPointerException.
        if ("7".equals(PlatformLoginView.platformType)){
            name = "QQ";
            // When isNewAccount is false, the register events are sent, together with
            // TurboReporter.onRegister; when it is true, only the login events are sent.
            if (!LoginManager.isNewAccount){
                ToutiaoTrackerImpl.getInstance(callback.presenter.view.getActivity()).onRegister(name,true);
                TurboReporter.getInstance(callback.presenter.view.getActivity()).onRegister();
                GdtTrackerImpl.getInstance(callback.presenter.view.getActivity()).onRegister(name,true);
            }else {
                ToutiaoTrackerImpl.getInstance(callback.presenter.view.getActivity()).onLogin(name, true);
                GdtTrackerImpl.getInstance(callback.presenter.view.getActivity()).onLogin(name, true);
            }
        }else if ("4".equals(PlatformLoginView.platformType)){
            name = "微信";
            if (!LoginManager.isNewAccount){
                ToutiaoTrackerImpl.getInstance(callback.presenter.view.getActivity()).onRegister(name,true);
                TurboReporter.getInstance(callback.presenter.view.getActivity()).onRegister();
                GdtTrackerImpl.getInstance(callback.presenter.view.getActivity()).onRegister(name,true);
            }else {
                ToutiaoTrackerImpl.getInstance(callback.presenter.view.getActivity()).onLogin(name, true);
                GdtTrackerImpl.getInstance(callback.presenter.view.getActivity()).onLogin(name, true);
            }
        }

        // This runs for every platform type, including those that report nothing.
        callback.presenter.view.dismissDialog();
    }

    @Override
    public void onFailed(String message) {
        // On a failed save, the message is shown with code 0.
        callback.presenter.view.showMessage(0, message);
    }
}
