/*
 * Runs the second step of a password change: after a first request returns a token, it posts the
 * user name and new password, encrypted in u_info, to pwdCheckUrl. The access token from
 * AccountConfig and the echoed token go along as plain parameters. The wrapped callback receives
 * the result.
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

class PasswordUpdateCallback extends BaseHttpCallback {
    final String password;
    final Context context;
    final BaseHttpCallback callback;

    PasswordUpdateCallback(String password, Context context, BaseHttpCallback callback) {
        this.password = password;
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
        // The follow-up request is built only when the body is non-empty. A non-JSON body throws
        // JSONException from this method.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject json = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(json, "token");
            JSONObject payload = new JSONObject();
            payload.put("uname", AccountConfig.uname);
            // The password sits only inside the payload that is encrypted on the next lines, under
            // the key pwd.
            payload.put("pwd", this.password);
            String raw = payload.toString();
            HashMap<String, String> params = new HashMap();
            // The payload JSON is encrypted with AppConfig's secret key for this context before it
            // is added as u_info.
            params.put("u_info", SecureStringUtils.encryptUrlSafe(raw, AppConfig.getSecretKey(this.context)));
            params.put("access_token", AccountConfig.token);
            params.put("token", token);
            ParamSigner.sign(this.context, params);
            HttpClient.post2(ServerConfig.pwdCheckUrl, params, this.callback);
        }
    }
}
