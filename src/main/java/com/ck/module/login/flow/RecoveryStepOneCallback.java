/*
 * Relays the result of the findpwd code request to the presenter's view: a failure goes to
 * onRegisterViewBack with its message, and a success goes to onRegisterViewStep with the server
 * message, without reading the response data.
 */
package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class RecoveryStepOneCallback extends BaseHttpCallback {
    final PasswordRecoveryPresenter presenter;

    RecoveryStepOneCallback(PasswordRecoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        presenter.view.onRegisterViewBack(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        presenter.view.onRegisterViewStep(response.message);
    }
}
