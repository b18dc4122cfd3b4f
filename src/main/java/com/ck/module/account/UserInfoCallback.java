/*
 * Sends the second request of AccountApi.fetchUserInfo. From the device upload response it takes the
 * token and encrypts the current user name as u_info. It posts these with the access token to
 * ServerConfig.userInfoByUidUrl, signed with ParamSigner.sign.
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

class UserInfoCallback extends BaseHttpCallback {
    final Context context;
    final BaseHttpCallback callback;

    UserInfoCallback(Context context, BaseHttpCallback callback) {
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
        // Stops on a null or empty body; invalid JSON throws JSONException from the next line
        // instead.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        // AccountConfig.uname is read now, when the upload answers, not when fetchUserInfo was called,
        // so a change made in between is what gets sent.
        uInfo.put("uname", AccountConfig.uname);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.userInfoByUidUrl, params, callback);
    }
}
