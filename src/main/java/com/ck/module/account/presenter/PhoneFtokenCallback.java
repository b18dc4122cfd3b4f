/*
 * Takes f_token from PhoneEditor's password-check response and passes it, with response.data, to
 * logoutWith. Failures are reported under the check key.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneFtokenCallback extends BaseHttpCallback {

    final PhoneEditor outer;

    PhoneFtokenCallback(PhoneEditor editor) {
        outer = editor;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            // A missing f_token throws and is handled like malformed JSON: it is logged against
            // ServerConfig.pwdCheckUrl and reported with a fixed message.
            String fToken = new JSONObject(response.body).getString("f_token");
            outer.listener.logoutWith(fToken, response.data);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.pwdCheckUrl);
            outer.listener.loginWith("check", "校验密码服务端数据解析异常！");
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.loginWith("check", error);
    }
}
