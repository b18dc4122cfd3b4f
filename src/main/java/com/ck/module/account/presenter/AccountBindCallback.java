/*
 * Reports AccountBinder's account-binding login result under the ACCOUNT key. Response data goes
 * to onBindSuccess on success and error text to onBindFailed on failure.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class AccountBindCallback extends BaseHttpCallback {

    final AccountBinder outer;

    AccountBindCallback(AccountBinder binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.onBindSuccess("ACCOUNT", response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.onBindFailed("ACCOUNT", error);
    }
}
