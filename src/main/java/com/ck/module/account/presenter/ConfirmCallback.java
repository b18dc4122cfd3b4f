/*
 * Receives the reply to the "confirm" code request. A failure reaches saveSettingWith under code
 * "1" with the server message, and success passes response.message to saveSetting.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ConfirmCallback extends BaseHttpCallback {
    final PhoneBindPresenter owner;

    ConfirmCallback(PhoneBindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int i, String message) {
        owner.listener.saveSettingWith("1", message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        owner.listener.saveSetting(response.message);
    }
}
