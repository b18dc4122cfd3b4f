/*
 * Final step of PasswordEditor's flow. Success passes response.data to onPasswordChanged, and failure
 * passes the error text to showPasswordError.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ModifyPasswordCallback extends BaseHttpCallback {

    final PasswordEditor outer;

    ModifyPasswordCallback(PasswordEditor editor) {
        outer = editor;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        outer.listener.onPasswordChanged(response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.showPasswordError(error);
    }
}
