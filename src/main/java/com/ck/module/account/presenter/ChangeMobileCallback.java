/*
 * Receives the reply to changeMobile from changeContact. A failure is reported under code
 * "6", the same code the presenter uses when the request cannot be built, and success passes
 * response.message to closeSetting.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class ChangeMobileCallback extends BaseHttpCallback {
    final PhoneBindPresenter owner;

    ChangeMobileCallback(PhoneBindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int i, String message) {
        owner.listener.saveSettingWith("6", message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        owner.listener.closeSetting(response.message);
    }
}
