/*
 * Reports whether the verification code was sent. The server message goes to onPhoneViewStep on
 * success, and the failure message goes to onPhoneViewClose.
 */
package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class SendCodeCallback extends BaseHttpCallback {
    final PhoneLoginPresenter presenter;

    SendCodeCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        presenter.view.onPhoneViewClose(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // The view receives the response's message text, not its data.
        presenter.view.onPhoneViewStep(response.message);
    }
}
