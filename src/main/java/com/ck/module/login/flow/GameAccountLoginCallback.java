/*
 * Receives the switch-account login reply. Every failure is reported to onLoginFail and shown as a
 * message, with no special code handling. All received data is saved through LoginManager against
 * loginDoUrl with the stored password, and GameAccountLoginListener reports the result.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.login.LoginManager;

class GameAccountLoginCallback extends BaseHttpCallback {
    /**
     * This holds the GameAccountCaptchaCallback; the page presenter is one level further in.
     */
    final GameAccountCaptchaCallback presenter;

    GameAccountLoginCallback(GameAccountCaptchaCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        LoginManager.getInstance().onLoginFail(presenter.presenter.view.getActivity(), message,
                presenter.presenter.view.host.getNavigator().allowSwitch);
        presenter.presenter.view.showMessage(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // 请求成功，执行登录
        String url = ServerConfig.loginDoUrl;
        // Unlike the other account-login callbacks, this one checks no response code, so any
        // received data is saved.
        LoginManager.getInstance().saveLoginResult(presenter.presenter.view.getActivity(), url, response.data, presenter.password,
                presenter.presenter.view.host.getNavigator().allowSwitch, new GameAccountLoginListener(this));
    }
}
