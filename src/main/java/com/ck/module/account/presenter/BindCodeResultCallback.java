/*
 * Relays the result of PhoneEditor's bind-code request. Success data goes to login, and failure
 * text goes to loginWith under the code key.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class BindCodeResultCallback extends BaseHttpCallback {

    final PhoneEditor outer;

    BindCodeResultCallback(PhoneEditor binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.login(response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.loginWith("code", error);
    }
}
