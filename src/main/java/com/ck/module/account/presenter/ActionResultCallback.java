/*
 * Signals that a SecurityPresenter action has finished. A delivered response calls showActionDone
 * without looking at its content, and failures pass their error text to showActionError.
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
        outer.callback.showActionDone();
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.callback.showActionError(error);
    }
}
