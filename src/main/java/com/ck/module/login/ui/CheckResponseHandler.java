/*
 * Callback that AuthCodeView.onPhoneViewBack hands to TrackManager.reportError; it changes no page
 * state.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

class CheckResponseHandler extends BaseHttpCallback {
    final AuthCodeView owner;

    CheckResponseHandler(AuthCodeView owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int errorCode, String msg) {
    }

    @Override
    public void onDataReceived(HttpResponse resp) {
        // Only a 200 response with a non-empty body is parsed; a malformed body prints its stack
        // trace, and failures are ignored.
        if (200 == resp.code) {
            if (!TextUtils.isEmpty(resp.body)) {
                try {
                    new JSONObject(resp.body).has("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
