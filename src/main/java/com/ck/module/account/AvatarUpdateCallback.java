/*
 * Runs the second step of an avatar change: when a first request returns a token, it builds and
 * posts the avatar update. That token, the user name and access token from AccountConfig, and the
 * new avatar URL are combined, with the user name and URL sent encrypted inside u_info. The
 * server's answer to the update goes straight to the wrapped callback.
 */
package com.ck.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.account2.AccountConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUpdateCallback extends BaseHttpCallback {
    final String avatarUrl;
    final Context context;
    final BaseHttpCallback callback;

    AvatarUpdateCallback(String avatarUrl, Context context, BaseHttpCallback callback) {
        this.avatarUrl = avatarUrl;
        this.context = context;
        this.callback = callback;
    }

    /**
     * A failed device upload ends the chain and passes the error to the caller's callback.
     */
    @Override
    public void handleFailure(int code, String message) {
        this.callback.handleFailure(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // An empty body ends the chain with no request and no callback. A body that is not a JSON
        // object throws JSONException out of this method.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject json = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(json, "token");
            JSONObject payload = new JSONObject();
            payload.put("uname", AccountConfig.uname);
            payload.put("avatar_url", this.avatarUrl);
            String raw = payload.toString();
            HashMap<String, String> params = new HashMap();
            // The JSON text, for example {"uname":..., "avatar_url":...}, is encrypted with the
            // secret key that AppConfig returns for this context.
            params.put("u_info", SecureStringUtils.encryptUrlSafe(raw, AppConfig.getSecretKey(this.context)));
            params.put("access_token", AccountConfig.token);
            params.put("token", token);
            ParamSigner.sign(this.context, params);
            HttpClient.post2(ServerConfig.avatarUpdateUrl, params, this.callback);
        }
    }
}
