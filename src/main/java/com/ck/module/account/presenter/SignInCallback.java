/*
 * Reports the token check result to the PaymentView: failures under the tag SIGN_IN, and 200
 * responses as a message.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class SignInCallback extends BaseHttpCallback {
    final AccountBindPresenter presenter;

    SignInCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String value) {
        this.presenter.callback.showErrorDetail("SIGN_IN", value);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Responses with any other code are ignored.
        if (response.code == 200) {
            this.presenter.callback.showMessage(response.message);
        }

    }
}
