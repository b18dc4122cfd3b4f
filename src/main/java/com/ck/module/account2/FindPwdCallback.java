/*
 * Second step of AccountApi.findPassword. It posts the verification code, the caller's user info
 * and the device-info token to the password-recovery endpoint, signed with ParamSigner.sign.
 */
package com.ck.module.account2;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class FindPwdCallback extends BaseHttpCallback {
    final String vcode, type, uInfo;
    final Context context;
    final BaseHttpCallback callback;

    FindPwdCallback(String vcode, String type, String uInfo, Context context, BaseHttpCallback callback) {
        this.vcode = vcode;
        this.type = type;
        this.uInfo = uInfo;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            HashMap<String, String> params = new HashMap<>();
            params.put("vcode", vcode);
            // The request type is always findpwd. The constructor's type is never sent; it only
            // decides whether call_id is added.
            params.put("type", "findpwd");
            params.put("call_pos", "101");
            // "mobile" adds call_id 100; any other value leaves call_id out. A null type throws
            // NullPointerException here, after the token has been read.
            if (type.equals("mobile")) {
                params.put("call_id", "100");
            }
            params.put("u_info", uInfo);
            params.put("token", token);
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.findUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }
}
