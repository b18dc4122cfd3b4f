/*
 * Handles the registration verification reply. Failures are reported to onLoginFail and shown as a
 * message, and code 500 also closes the page through onPageClose. Received data is saved through LoginManager against
 * accountRegUrl with the registration password, and BindListener reports the result.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.login.LoginManager;

class BindCallback extends BaseHttpCallback {
    /**
     * This holds the RegisterCaptchaCallback, so the RegisterPresenter is reached as
     * presenter.presenter.
     */
    final RegisterCaptchaCallback presenter;

    BindCallback(RegisterCaptchaCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        LoginManager.getInstance().onLoginFail(presenter.presenter.view.getActivity(), message, presenter.presenter.view.host.getNavigator().allowSwitch);
        presenter.presenter.view.showMessage(code, message);
        // Only code 500 closes the page; other failures leave the user on the form.
        if (code == 500) {
            presenter.presenter.view.onPageClose(message);
        }
    }

    /**
     * No response code is checked here, so any received data is saved.
     */
    @Override
    public void onDataReceived(HttpResponse response) {
        // 注册
        LoginManager.getInstance().saveLoginResult(presenter.presenter.view.getActivity(), ServerConfig.accountRegUrl,
                response.data, presenter.password, presenter.presenter.view.host.getNavigator().allowSwitch, new BindListener(this));
    }
}
