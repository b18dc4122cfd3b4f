/*
 * Relays the token bind result to the presenter's view: a failure goes to onBindBack with its
 * message, and a success goes to onBindStep with the server message.
 */
package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ExtraVerifyCallback extends BaseHttpCallback {
    final ExtraVerifyPresenter presenter;

    ExtraVerifyCallback(ExtraVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        presenter.view.onBindBack(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        presenter.view.onBindStep(response.message);
    }
}
