/*
 * Receives the reply to the "bind" code request sent by sendChangeCode. A failure goes to
 * saveSettingWith under code "3", and success passes response.message to toggleSetting.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class UnbindCallback extends BaseHttpCallback {
    final PhoneBindPresenter owner;

    UnbindCallback(PhoneBindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int i, String message) {
        owner.listener.saveSettingWith("3", message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        owner.listener.toggleSetting(response.message);
    }
}
