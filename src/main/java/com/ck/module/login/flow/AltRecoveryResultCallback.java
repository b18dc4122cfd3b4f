/*
 * Relays the findpwd code request sent from onForgetBack: a failure closes the view with its
 * message, and a success sends it back with the server message.
 */
package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class AltRecoveryResultCallback extends BaseHttpCallback {
    final AltRecoveryPresenter presenter;

    AltRecoveryResultCallback(AltRecoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        presenter.view.onForgetViewClose(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        presenter.view.onForgetViewBack(response.message);
    }
}
