/*
 * Sends the second request of AccountApi.updateSex. When the device upload answers, it encrypts
 * the user name and the sex value into u_info. It posts that to ServerConfig.sexUpdateUrl with the
 * access token and the token from that answer.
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

class UpdateSexCallback extends BaseHttpCallback {
    /**
     * Sent exactly as passed; if it is null, JSONObject.put leaves the sex key out of u_info.
     */
    final String sex;
    final Context context;
    final BaseHttpCallback callback;

    UpdateSexCallback(String sex, Context context, BaseHttpCallback callback) {
        this.sex = sex;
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
        // No request for a null or empty body.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        uInfo.put("sex", sex);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        // The key from AppConfig.getEncryptKey is fetched on every call rather than kept in this
        // object.
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.sexUpdateUrl, params, callback);
    }
}
