/*
 * Reports ActionBinder's code-login result under the PHONE key. Data goes to searchWith on success
 * and error text to searchFilter on failure.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ActionPhoneCallback extends BaseHttpCallback {

    final ActionBinder outer;

    ActionPhoneCallback(ActionBinder binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.searchWith("PHONE", response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.searchFilter("PHONE", error);
    }
}
