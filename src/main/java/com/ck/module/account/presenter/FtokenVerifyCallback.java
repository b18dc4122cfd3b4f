/*
 * First step of PasswordEditor's flow. It takes f_token from the password-check response and gives
 * it, with response.data, to onPasswordVerified.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class FtokenVerifyCallback extends BaseHttpCallback {

    final PasswordEditor outer;

    FtokenVerifyCallback(PasswordEditor editor) {
        outer = editor;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            // A missing f_token throws and is handled like malformed JSON: it is logged against
            // ServerConfig.pwdCheckUrl and a fixed message is shown.
            String fToken = new JSONObject(response.body).getString("f_token");
            outer.listener.onPasswordVerified(fToken, response.data);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.pwdCheckUrl);
            outer.listener.showPasswordError("校验密码服务端数据解析异常！");
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.showPasswordError(error);
    }
}
