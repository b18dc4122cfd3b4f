/*
 * HTTP callback for the report made in MainLoginView.onProfileStep. On a 200 response it stores
 * any "id" from the JSON body in the page's userId. It then changes the help button's visibility,
 * which stops further reports.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class LoginInfoCallback extends BaseHttpCallback {
    final MainLoginView view;

    LoginInfoCallback(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        if (200 == response.code) {
            if (!TextUtils.isEmpty(response.body)) {
                try {
                    JSONObject json = new JSONObject(response.body);
                    if (json.has("id"))
                        this.view.userId = json.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs for every 200 response, even when the body is empty or is not valid JSON.
            this.view.helpButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failures leave userId and the help button unchanged.
     */
    @Override
    public void handleFailure(int code, String msg) {}
}
