/*
 * HTTP callback for the SMS code request. Both outcomes are posted to the dialog's main-looper
 * handler, so the toast, button and countdown changes run on the UI thread.
 */
package com.ck.module.dialog;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class VerifyCodeCallback extends BaseHttpCallback {
    final IdVerifyDialog dialog;

    VerifyCodeCallback(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleFailure(int i, String str) {
        this.dialog.handler.post(new VerifyCodeErrorTask(this, str));
    }

    @Override
    public void onDataReceived(HttpResponse httpResponse) {
        this.dialog.handler.post(new VerifyCodeSuccessTask(this, httpResponse));
    }
}
