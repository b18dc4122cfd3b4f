/*
 * Handles the reply to the captcha-backed account login. Failures are reported to onLoginFail and
 * shown as a message, and code 500 also calls onProfileStep. Data with code 200 is saved through LoginManager against
 * loginDoUrl with the stored password, and AccountCaptchaLoginListener reports the final result.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.login.LoginManager;

class AccountCaptchaLoginCallback extends BaseHttpCallback {
    /**
     * Despite its name, this field holds the AccountCaptchaCallback, so the page presenter is
     * reached as presenter.presenter.
     */
    final AccountCaptchaCallback presenter;

    AccountCaptchaLoginCallback(AccountCaptchaCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        LoginManager.getInstance().onLoginFail(presenter.activity, message, presenter.presenter.view.host.getNavigator().allowSwitch);
        presenter.presenter.view.showMessage(code, message);
        // Only code 500 moves the view with onProfileStep.
        if (code == 500) {
            presenter.presenter.view.onProfileStep(message);
        }
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Responses with any other code produce no save and no user feedback here.
        if (response.code == 200) {
            // 请求成功，执行登录
            LoginManager.getInstance().saveLoginResult(presenter.activity, ServerConfig.loginDoUrl,
                    response.data, presenter.password, presenter.presenter.view.host.getNavigator().allowSwitch,
                    new AccountCaptchaLoginListener(this));
        }
    }
}
