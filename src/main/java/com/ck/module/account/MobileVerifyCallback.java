/*
 * Sends the second request of AccountApi.bindMobile. After the device upload answers, it
 * encrypts the user name and the new mobile number into u_info. It posts them to
 * ServerConfig.bindMobileUrl with the verification code, fixed call_id and call_pos values, the
 * access token, fToken and the upload token.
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

class MobileVerifyCallback extends BaseHttpCallback {
    /**
     * Goes inside the encrypted u_info, while vcode stays a separate parameter.
     */
    final String mobile;
    final String vcode;
    final Context context;
    /**
     * Receives AccountApi.bindMobile's oldPhone argument and is sent as f_token outside u_info.
     */
    final String fToken;
    final BaseHttpCallback callback;

    MobileVerifyCallback(String mobile, String vcode, Context context, String fToken, BaseHttpCallback callback) {
        this.mobile = mobile;
        this.vcode = vcode;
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
        // Null or empty body: no request is sent and callback is not called.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        uInfo.put("mobile", mobile);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("vcode", vcode);
        // Same fixed pair as AccountApi.upgradeVisitorToMobile and MobileCheckCallback.
        params.put("call_id", "100");
        params.put("call_pos", "103");
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("f_token", fToken);
        params.put("token", tokenValue);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.bindMobileUrl, params, callback);
    }
}
