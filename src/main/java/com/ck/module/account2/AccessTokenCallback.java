/*
 * Second step of AccountApi.checkEmptyPassword. It posts the token from the device-info response
 * and the access token stored in AppConfig to the verify endpoint, signed with ParamSigner.sign.
 */
package com.ck.module.account2;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenCallback extends BaseHttpCallback {
    final BaseHttpCallback callback;
    final Context context;

    AccessTokenCallback(Context context, BaseHttpCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // The access token is read only now, after the upload returns, so a value changed in
        // AppConfig in between is the one that is sent.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("access_token", AppConfig.getAccessToken(context));
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.thirdCheckEmptyUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }
}
