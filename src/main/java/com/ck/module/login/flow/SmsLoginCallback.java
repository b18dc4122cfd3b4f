/*
 * Handles the third-party login response. Code 600010 is treated as a separate outcome in
 * onResponseParsed: the failure is reported to onLoginFail and the response is passed to
 * onAccountSelected. All other failures are reported there too and shown as a message. Received data is saved through LoginManager against
 * thirdLoginUrl with an empty password.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.login.LoginManager;

class SmsLoginCallback extends BaseHttpCallback {
    final SmsLoginPresenter presenter;

    SmsLoginCallback(SmsLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // Code 600010 is excluded here because onResponseParsed already handles it, so it is not
        // reported twice.
        if (code != 600010){
            LoginManager.getInstance().onLoginFail(presenter.view.getActivity(),message,presenter.view.host.getNavigator().allowSwitch);
            presenter.view.showMessage(code, message);
            // Code 500 additionally calls onAccountChanged with the message.
            if (code == 500) {
                presenter.view.onAccountChanged(message);
            }
        }
    }

    @Override
    public void onResponseParsed(HttpResponse response) {
        if (response.code == 600010) {
            LoginManager.getInstance().onLoginFail(presenter.view.getActivity(),response.message,presenter.view.host.getNavigator().allowSwitch);
            presenter.view.onAccountSelected(response);
        }
    }

    /**
     * The password is "", because third-party logins have none to store.
     */
    @Override
    public void onDataReceived(HttpResponse response) {
        //第三方登陆注册
        LoginManager.getInstance().saveLoginResult(presenter.view.getActivity(),
                ServerConfig.thirdLoginUrl,
                response.data,
                "",
                presenter.view.host.getNavigator().allowSwitch,
                new SmsLoginListener(this));
    }
}
