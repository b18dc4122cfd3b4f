/*
 * Receives the reply to the "bind" code request sent by sendBindCode. A failure goes to
 * saveSettingWith under code "2", and success passes response.message to resetSetting.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class BindCallback2 extends BaseHttpCallback {
    final PhoneBindPresenter owner;

    BindCallback2(PhoneBindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int i, String message) {
        owner.listener.saveSettingWith("2", message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        owner.listener.resetSetting(response.message);
    }
}
