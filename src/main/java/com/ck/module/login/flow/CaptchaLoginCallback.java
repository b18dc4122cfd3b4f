/*
 * Last link of the SMS login chain. It walks back through parent.parent to the presenter's view,
 * sending errors to onProfileIndexStep and the server message on success to onProfileBack.
 */
package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class CaptchaLoginCallback extends BaseHttpCallback {
    final CaptchaCallback2 parent;

    CaptchaLoginCallback(CaptchaCallback2 parent) {
        this.parent = parent;
    }
    @Override
    public void handleFailure(int code, String data) {
        parent.parent.presenter.view.onProfileIndexStep(code, data);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        parent.parent.presenter.view.onProfileBack(response.message);
    }
}
