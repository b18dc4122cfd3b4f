/*
 * Relays the result of PhoneEditor's phone-binding request. Success data goes to logout, and
 * failure text goes to loginWith under the bind_phone key.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class BindPhoneCallback extends BaseHttpCallback {

    final PhoneEditor outer;

    BindPhoneCallback(PhoneEditor binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.logout(response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.loginWith("bind_phone", error);
    }
}
