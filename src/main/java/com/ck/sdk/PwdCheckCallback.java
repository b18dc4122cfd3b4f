/*
 * Reads the server's answer on whether the login password is empty and picks the next step. A
 * non-empty password opens the bind page, and an empty one passes the returned pwd to the
 * manager's password check. A reply that is not valid JSON is logged as a format error against the
 * empty-check URL.
 */
package com.ck.sdk;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录密码存在校验
 */
class PwdCheckCallback extends BaseHttpCallback{

    final SdkImpl manager;

    PwdCheckCallback(SdkImpl manager) {
        this.manager = manager;
    }

    @Override
    public void handleFailure(int type, String msg) {
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.data);
            // Missing keys default to isEmpty true and pwd "", so a bare {} reply goes to
            // checkPassword with "".
            boolean isEmpty = true;
            if(jsonObject.has("is_empty")) isEmpty = jsonObject.getBoolean("is_empty");
            String pwd = "";
            if(jsonObject.has("pwd")) pwd =jsonObject.getString("pwd");
            if (!isEmpty) {
                manager.sessionManager.showBindPage();
            } else {
                manager.checkPassword(pwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(manager.context, ServerConfig.thirdCheckEmptyUrl);
        }
    }
}
