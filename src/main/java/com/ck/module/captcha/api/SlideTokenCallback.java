/*
 * Reports the result of a slide captcha submit. On success it ignores the body and returns a
 * Bundle holding only the token it was built with; on failure it forwards state and message
 * unchanged.
 */
package com.ck.module.captcha.api;

import android.os.Bundle;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.captcha.CaptchaCallback;

class SlideTokenCallback extends BaseHttpCallback {

    final String captToken;
    final CaptchaCallback callback;

    SlideTokenCallback(String captToken, CaptchaCallback callback) {
        this.captToken = captToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse streamData) {
        Bundle bundle = new Bundle();
        bundle.putString("capt_token", captToken);
        callback.onResult(bundle);
    }

    @Override
    public void handleFailure(int state, String message) {
        callback.onError(state, message);
    }
}
