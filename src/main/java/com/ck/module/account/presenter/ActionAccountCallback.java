/*
 * Reports ActionBinder's password-login result. Success data goes to searchWith under ACCOUNT, but
 * failures go to searchFilter under ACTION.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ActionAccountCallback extends BaseHttpCallback {

    final ActionBinder outer;

    ActionAccountCallback(ActionBinder binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.searchWith("ACCOUNT", response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.searchFilter("ACTION", error);
    }
}
