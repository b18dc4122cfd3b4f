/*
 * Relays the result of sending a bind code for ActionBinder: success data goes to search and
 * failure text goes to searchFilter under the CODE key.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ActionCodeCallback extends BaseHttpCallback {

    final ActionBinder outer;

    ActionCodeCallback(ActionBinder binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.search(response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.searchFilter("CODE", error);
    }
}
