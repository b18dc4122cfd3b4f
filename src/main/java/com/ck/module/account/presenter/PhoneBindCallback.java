/*
 * Reports AccountBinder's phone-binding login result under the PHONE key. Response data goes to
 * onBindSuccess on success and error text to onBindFailed on failure.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class PhoneBindCallback extends BaseHttpCallback {

    final AccountBinder outer;

    PhoneBindCallback(AccountBinder binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.onBindSuccess("PHONE", response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.onBindFailed("PHONE", error);
    }
}
