/*
 * Receives the bind-confirmation reply, reads the f_token string from the JSON in response.data
 * and hands it, with the server message, to resetSettingWith. A server failure and data that
 * cannot be parsed are both reported under code "4".
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class TokenCallback extends BaseHttpCallback {
    final PhoneBindPresenter owner;

    TokenCallback(PhoneBindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleFailure(int i, String message) {
        owner.listener.saveSettingWith("4", message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        String fToken;
        try {
            JSONObject dataObj = new JSONObject(response.data);
            // getString throws JSONException when the key is absent, so a reply without f_token
            // takes the parse-error path below, which also records a format error for
            // checkVcodeUrl.
            fToken = dataObj.getString("f_token");

            owner.listener.resetSettingWith(fToken, response.message);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(owner.activity, ServerConfig.checkVcodeUrl);
            owner.listener.saveSettingWith("4", "验证验证码解析服务端数据异常！");
        }
    }
}
