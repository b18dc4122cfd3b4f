/*
 * HTTP callback for the user-info submission made by the get-code button. Failure shows a toast
 * via the handler. Success immediately requests the SMS code for the phone captured at
 * construction, without posting to the handler.
 */
package com.ck.module.dialog;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class VerifyIdCallback extends BaseHttpCallback {
    final IdVerifyDialog dialog;
    final String phone;

    VerifyIdCallback(IdVerifyDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void handleFailure(int i, String str) {
        this.dialog.handler.post(new VerifyIdErrorTask(this, str));
    }

    @Override
    public void onDataReceived(HttpResponse httpResponse) {
        dialog.requestAuthCode(this.phone);
    }
}
