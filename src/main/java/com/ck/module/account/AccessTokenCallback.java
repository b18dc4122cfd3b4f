/*
 * Sends the second request of AccountApi.checkSignIn. When the device upload answers, it reads
 * the token field and posts it with AccountConfig.token to ServerConfig.isSignUrl, signed
 * with ParamSigner.sign, and the caller's callback receives that result.
 */
package com.ck.module.account;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;
import com.ck.module.account2.AccountConfig;

class AccessTokenCallback extends BaseHttpCallback {
    final Context context;
    final BaseHttpCallback callback;

    AccessTokenCallback(Context context, BaseHttpCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * A failed device upload ends the chain and passes the error to the caller's callback.
     */
    @Override
    public void handleFailure(int errorCode, String errorMessage) {
        callback.handleFailure(errorCode, errorMessage);
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // TextUtils.isEmpty is true for null as well as "", so a missing body also stops here
        // without a second request.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.isSignUrl, params, callback);
    }
}
