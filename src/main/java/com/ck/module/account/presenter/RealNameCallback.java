/*
 * Forwards the real-name verification result to the DetailView.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class RealNameCallback extends BaseHttpCallback {
    final RealNameAuthPresenter presenter;

    RealNameCallback(RealNameAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // The server's code and message are passed on, while local errors in the presenter use
        // code 0.
        this.presenter.callback.showDetailAt(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // The response message becomes the title, with no status code check.
        this.presenter.callback.showDetailTitle(response.message);
    }
}
