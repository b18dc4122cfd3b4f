/*
 * Relays the findpwd code request sent from onAuthBack: a failure closes the presenter's view with
 * its message, and a success sends the view back with the server message.
 */
package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class MobileRecoveryResultCallback extends BaseHttpCallback {
    final MobileRecoveryPresenter presenter;

    MobileRecoveryResultCallback(MobileRecoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        presenter.view.onAuthViewClose(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        presenter.view.onAuthViewBack(response.message);
    }
}
