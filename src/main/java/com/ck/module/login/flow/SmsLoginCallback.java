/*
 * Handles the third-party login response. Code 600010 is treated as a separate outcome in
 * onResponseParsed: a dialog is shown and the response is passed to onAccountSelected. All other
 * failures show a dialog and a message. Received data is saved through LoginManager against
 * THIRD_LOGIN_URL with an empty password.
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
        // Code 600010 is excluded here because onResponseParsed already handles it, so the user
        // does not get two dialogs.
        if (code != 600010){
            LoginManager.getInstance().showConfirmDialog(presenter.view.getActivity(),message,presenter.view.host.getHostInfo().pageTag);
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
            LoginManager.getInstance().showConfirmDialog(presenter.view.getActivity(),response.message,presenter.view.host.getHostInfo().pageTag);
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
                ServerConfig.THIRD_LOGIN_URL,
                response.data,
                "",
                presenter.view.host.getHostInfo().pageTag,
                new SmsLoginListener(this));
    }
}
