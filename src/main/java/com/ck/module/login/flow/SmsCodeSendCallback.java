/*
 * First link of the SMS login chain. Once the user-info request succeeds, it opens a captcha for
 * the sms_login scene and keeps the phone so the captcha result can be verified against it.
 */
package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.captcha.CaptchaLauncher;

class SmsCodeSendCallback extends BaseHttpCallback {
    final SmsCodePresenter presenter;
    final String phone;

    SmsCodeSendCallback(SmsCodePresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void handleFailure(int code, String data) {
        presenter.view.onProfileIndexBack(code, data);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // The response body is not used; success only means the captcha may start.
        CaptchaLauncher.startCaptcha(presenter.view.getActivity(), "sms_login", "", new CaptchaCallback2(this));
    }
}
