/*
 * Receives the reply to bindMobile from bindContact. A failure is reported under code "5",
 * the same code the presenter uses when the request cannot be built, and success passes
 * response.message to openSetting.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class BindMobileCallback extends BaseHttpCallback {
    final PhoneBindPresenter owner;

    BindMobileCallback(PhoneBindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int i, String message) {
        owner.listener.saveSettingWith("5", message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        owner.listener.openSetting(response.message);
    }
}
