/*
 * Turns the graph image response into a Bundle for the CaptchaCallback. It reads the graph
 * object's image and input tips, then adds the token it was built with and a fixed capt_type of 2.
 * HTTP failures are forwarded unchanged.
 */
package com.ck.module.captcha.api;

import android.os.Bundle;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.captcha.CaptchaCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GraphVerifyCallback extends BaseHttpCallback {

    final String captToken;
    final CaptchaCallback callback;

    GraphVerifyCallback(String captToken, CaptchaCallback callback) {
        this.captToken = captToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse streamData) throws JSONException {
        JSONObject response = new JSONObject(streamData.body);
        // A body with no graph object is reported as error 400. A body that is not JSON, or a
        // graph object missing either string, throws JSONException out of onDataReceived, and the
        // callback is not called.
        if (response.has("graph")) {
            JSONObject jsonObject = response.getJSONObject("graph");
            Bundle bundle = new Bundle();
            bundle.putString("graph_image", jsonObject.getString("graph_image"));
            bundle.putString("captcha_input_tips", jsonObject.getString("captcha_input_tips"));
            bundle.putString("capt_token", captToken);
            bundle.putInt("capt_type", 2);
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
