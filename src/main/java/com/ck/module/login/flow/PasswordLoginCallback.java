/*
 * Receives the password-login response. A failure is shown to the user, and code 500 is also
 * passed to the view's onPageChanged. Data with code 200 is handed to LoginManager.saveLoginResult with the
 * original password, and PasswordLoginListener reports the final outcome.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.login.LoginManager;

class PasswordLoginCallback extends BaseHttpCallback {
    final PasswordLoginPresenter presenter;
    final String password;

    PasswordLoginCallback(PasswordLoginPresenter presenter, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void handleFailure(int code, String message) {
        // Every failure shows a message; code 500 additionally calls onPageChanged with the same
        // text.
        presenter.view.showMessage(code, message);
        if (code == 500) {
            presenter.view.onPageChanged(message);
        }
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Data arriving with any code other than 200 is ignored, so no login result is saved.
        if (response.code == 200) {
            LoginManager.getInstance().saveLoginResult(
                    presenter.view.getActivity(),
                    ServerConfig.loginDoUrl,
                    response.data,
                    password,
                    presenter.view.host.getNavigator().allowSwitch,
                    new PasswordLoginListener(this));
        }
    }
}
