/*
 * Final callback of the mobile check in AccountApi.sendVerifyCode. A successful check opens a
 * captcha whose scene comes from toSmsType, and the result goes to a SendCodeListener. The fields
 * stay readable by the listener and by CaptchaVerifyCallback through it.
 */
package com.ck.module.account2;

import android.content.Context;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.captcha.CaptchaLauncher;

class SendCodeCallback extends BaseHttpCallback {
    final String smsType, mobile, accessToken;
    final Context context;
    final BaseHttpCallback callback;

    SendCodeCallback(Context context, String smsType, String mobile, String accessToken, BaseHttpCallback callback) {
        this.context = context;
        this.smsType = smsType;
        this.mobile = mobile;
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // The check's response body is ignored. Any success starts the captcha, and an unknown
        // type gives an empty scene name.
        CaptchaLauncher.startCaptcha(context, AccountApi.toSmsType(smsType), "", new SendCodeListener(this));
    }

    @Override
    public void handleFailure(int status, String msg) {
        // Failures go to the caller through onFail, not handleFailure.
        callback.onFail(status, msg);
    }
}
