/*
 * Sends the second request of AccountApi.changePassword. Once the device upload answers, it
 * encrypts the current user name and the new password into u_info. It posts that to
 * ServerConfig.pwdChangeUrl with fToken, the access token and the token read from the upload
 * response.
 */
package com.ck.module.account;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.account2.AccountConfig;

class SetPasswordCallback extends BaseHttpCallback {
    final String password;
    final Context context;
    /**
     * Filled from AccountApi.changePassword's oldPwd argument and sent as f_token outside the
     * encrypted block.
     */
    final String fToken;
    final BaseHttpCallback callback;

    SetPasswordCallback(String password, Context context, String fToken, BaseHttpCallback callback) {
        this.password = password;
        this.context = context;
        this.fToken = fToken;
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
        // A null or empty body sends nothing further; a body that isn't a JSON object makes the
        // next line throw JSONException before any request is built.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        uInfo.put("pwd", password);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("f_token", fToken);
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.pwdChangeUrl, params, callback);
    }
}
