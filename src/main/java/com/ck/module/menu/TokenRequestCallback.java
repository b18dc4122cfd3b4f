/*
 * Handles the reply that comes before a code request for account. On success the response body is
 * ignored and owner.requestAuthCode(account) runs. On failure the message is posted to
 * owner.handler.
 */
package com.ck.module.menu;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class TokenRequestCallback extends BaseHttpCallback {
    final IdVerifyView owner;
    final String account;

    TokenRequestCallback(IdVerifyView owner, String account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void handleFailure(int i, String message) {
        owner.handler.post(new PostMessageRunnable(this, message));
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        owner.requestAuthCode(this.account);
    }
}
