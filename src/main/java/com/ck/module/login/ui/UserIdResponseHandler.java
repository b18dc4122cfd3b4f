/*
 * Handles a response on the register page: on status 200 it stores the body's id field as the
 * owner's pendingName and shows the help image.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

class UserIdResponseHandler extends BaseHttpCallback {
    final RegisterAccountView owner;

    UserIdResponseHandler(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int errorCode, String msg) {
    }

    @Override
    public void onDataReceived(HttpResponse resp) {
        // The help image is shown for any 200 response, even when the body is empty, cannot be
        // parsed or has no id. Other codes and failures change nothing.
        if (200 == resp.code) {
            // 解析生成的用户id
            if (!TextUtils.isEmpty(resp.body)) {
                try {
                    JSONObject json = new JSONObject(resp.body);
                    if (json.has("id")) {
                        owner.pendingName = json.getString("id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            owner.helpImage.setVisibility(View.VISIBLE);
        }
    }
}
