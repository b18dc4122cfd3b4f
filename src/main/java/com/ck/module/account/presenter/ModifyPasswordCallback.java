/*
 * Final step of PasswordEditor's flow. Success passes response.data to openPopup, and failure
 * passes the error text to closePopup.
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
        outer.listener.openPopup(response.data);
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.closePopup(error);
    }
}
