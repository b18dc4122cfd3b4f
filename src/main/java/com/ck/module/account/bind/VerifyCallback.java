/*
 * HTTP callback for identity verification that keeps the submitted phone; a failure is posted to
 * the handler as a message.
 */
package com.ck.module.account.bind;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class VerifyCallback extends BaseHttpCallback{

    final String phone;
    final IdVerifyPage page;

    VerifyCallback(IdVerifyPage page,String phone) {
        this.phone = phone;
        this.page = page;
    }

    @Override
    public void handleFailure(int statusCode, final String msg) {
        page.handler.post(new VerifyErrorRunnable(this,msg));
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Called directly rather than posted, so checkIdentity runs on whichever thread calls
        // onDataReceived.
        page.checkIdentity(phone);
    }
}
