/*
 * Relays the result of sending a bind verification code for AccountBinder: success data goes to
 * removeItem and failure text goes to selectItem on the listener.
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
        outer.listener.removeItem(response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.selectItem(error);
    }
}
