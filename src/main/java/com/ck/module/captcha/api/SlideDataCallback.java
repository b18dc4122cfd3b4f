/*
 * Turns the slide image response into a Bundle for the CaptchaCallback. It reads bg_img and
 * cover_img from the slide_wrap object, then adds the token it was built with and a fixed
 * capt_type of 1. HTTP failures are forwarded unchanged.
 */
package com.ck.module.captcha.api;

import android.os.Bundle;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.captcha.CaptchaCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SlideDataCallback extends BaseHttpCallback {

    final String captToken;
    final CaptchaCallback callback;

    SlideDataCallback(String captToken, CaptchaCallback callback) {
        this.captToken = captToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse streamData) throws JSONException {
        JSONObject response = new JSONObject(streamData.body);
        // A body with no slide_wrap is reported as error 400. A body that is not JSON, or either
        // image key missing, throws JSONException out of onDataReceived, and the callback is not
        // called.
        if (response.has("slide_wrap")) {
            JSONObject jsonObject = response.getJSONObject("slide_wrap");
            Bundle bundle = new Bundle();
            bundle.putString("bg_img", jsonObject.getString("bg_img"));
            bundle.putString("cover_img", jsonObject.getString("cover_img"));
            bundle.putString("capt_token", captToken);
            bundle.putInt("capt_type", 1);
            callback.onResult(bundle);
        } else {
            callback.onError(400, "Parse data error");
        }
    }

    @Override
    public void handleFailure(int state, String message) {
        callback.onError(state, message);
    }
}
