/*
 * Sends the second request of AccountApi.fetchBindInfo. From the device upload response it takes
 * the token and encrypts AccountConfig.vname as u_info. It posts these with sdk_ver and the fixed
 * scene "bind_check" to ServerConfig.bindInfoUrl.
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

class BindCheckCallback extends BaseHttpCallback {
    final Context context;
    final BaseHttpCallback callback;

    BindCheckCallback(Context context, BaseHttpCallback callback) {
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
        // Returns silently on a null or empty body.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        // Keyed vname rather than uname, unlike the other callbacks in this package.
        uInfo.put("vname", AccountConfig.vname);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        // No access_token is added here; besides u_info, the request carries only the upload
        // token, sdk_ver and scene when ParamSigner.sign runs.
        params.put("token", tokenValue);
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("scene", "bind_check");
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.bindInfoUrl, params, callback);
    }
}
