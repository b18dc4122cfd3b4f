/*
 * Relays the result of sending a bind verification code for AccountBinder: success data goes to
 * onCodeSent and failure text goes to onCodeFailed on the listener.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class BindCallback extends BaseHttpCallback {

    final AccountBinder outer;

    BindCallback(AccountBinder binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.onCodeSent(response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.onCodeFailed(error);
    }
}
