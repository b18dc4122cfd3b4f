/*
 * Signals that a SecurityPresenter action has finished. A delivered response calls refresh
 * without looking at its content, and failures pass their error text to showBadge.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ActionResultCallback extends BaseHttpCallback {

    final SecurityPresenter outer;

    ActionResultCallback(SecurityPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.callback.refresh();
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.callback.showBadge(error);
    }
}
