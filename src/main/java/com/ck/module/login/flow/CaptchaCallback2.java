/*
 * Receives the captcha outcome for the SMS login: cancelling hides the loading indicator, an error
 * is shown by the view, and a result starts the login verification request.
 */
package com.ck.module.login.flow;

import android.os.Bundle;

import com.ck.module.account2.AccountApi;
import com.ck.module.captcha.CaptchaCallback;

class CaptchaCallback2 implements CaptchaCallback {
    final SmsCodeSendCallback parent;

    CaptchaCallback2(SmsCodeSendCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onCancel() {
        parent.presenter.view.hideLoading();
    }

    @Override
    public void onError(int code, String data) {
        parent.presenter.view.onProfileIndexStep(code, data);
    }

    @Override
    public void onResult(Bundle bundle) {
        // The capt_token from the captcha bundle is sent with the phone kept by the parent
        // callback, using the "login" purpose; CaptchaLoginCallback receives the reply.
        String token = bundle.getString("capt_token");
        AccountApi.mobileVerify(parent.presenter.view.getActivity(), parent.phone, "login", null, token, new CaptchaLoginCallback(this));
    }
}
