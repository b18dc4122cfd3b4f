/*
 * Handles the code-verification reply for phone login. Failures are reported to onLoginFail and
 * shown as a message, and code 500 also calls onPhoneViewBack. Received data is saved through LoginManager against
 * mobileRegUrl with the entered password, and SmsLoginCallback2 gets both this callback and the
 * raw response.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.login.LoginManager;

class PhoneCodeCallback extends BaseHttpCallback {
    final PhoneLoginPresenter presenter;
    /**
     * The password may be empty when the user logged in with a code only.
     */
    final String password;

    PhoneCodeCallback(PhoneLoginPresenter presenter, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void handleFailure(int code, String message) {
        LoginManager.getInstance().onLoginFail(presenter.view.getActivity(), message, presenter.view.host.getNavigator().allowSwitch);
        presenter.view.showMessage(code, message);
        // Only code 500 sends the view back with onPhoneViewBack.
        if (code == 500) {
            presenter.view.onPhoneViewBack(message);
        }
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // The whole response is passed to the result listener along with this callback.
        LoginManager.getInstance().saveLoginResult(presenter.view.getActivity(), ServerConfig.mobileRegUrl,
                response.data, password, presenter.view.host.getNavigator().allowSwitch, new SmsLoginCallback2(this, response));
    }
}
