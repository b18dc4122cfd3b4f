/*
 * Sends the second request of AccountApi.signIn. It takes the token from the device upload
 * response and posts it with AccountConfig.token to ServerConfig.signDoUrl, signed with
 * ParamSigner.sign, passing the result to the caller's callback.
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

/**
 * Builds the same two-parameter request as AccessTokenCallback; only the URL differs.
 */
class TokenCallback extends BaseHttpCallback {
    final Context context;
    final BaseHttpCallback callback;

    TokenCallback(Context context, BaseHttpCallback callback) {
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
        // Null or empty body: returns without a second request.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.signDoUrl, params, callback);
    }
}
