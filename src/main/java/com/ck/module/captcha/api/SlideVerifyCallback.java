/*
 * Parses the captcha config response into a Bundle of vcaptcha, capt_token and capt_type. It
 * stores the response's version in CaptchaManager.captchaVersion for later requests, and forwards
 * failures unchanged.
 */
package com.ck.module.captcha.api;

import android.os.Bundle;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.captcha.CaptchaCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SlideVerifyCallback extends BaseHttpCallback {

    final CaptchaCallback callback;

    SlideVerifyCallback(CaptchaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse streamData) throws JSONException {
        JSONObject response = new JSONObject(streamData.body);
        Bundle bundle = new Bundle();
        bundle.putInt("vcaptcha", response.getInt("vcaptcha"));
        bundle.putString("capt_token", response.getString("capt_token"));
        bundle.putInt("capt_type", response.getInt("capt_type"));
        // The version is read last, so if any of the four keys is missing, JSONException leaves
        // captchaVersion at its old value and onResult is not called.
        CaptchaManager.captchaVersion = response.getString("version");
        callback.onResult(bundle);
    }

    @Override
    public void handleFailure(int state, String message) {
        callback.onError(state, message);
    }
}
