/*
 * Signals SecurityPresenter's callback after a refresh request. Any delivered response calls
 * onStart without reading the body, and failures pass their error text to showTab.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class RefreshCallback extends BaseHttpCallback {

    final SecurityPresenter outer;

    RefreshCallback(SecurityPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.callback.onStart();
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.callback.showTab(error);
    }
}
