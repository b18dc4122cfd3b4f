/*
 * Sends the second request of AccountApi.updateBirthday. Once the device upload answers, it
 * encrypts the user name and the birthday into u_info. It posts that with the access token and the
 * upload token to ServerConfig.birUpdateUrl.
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

class UpdateBirthdayCallback extends BaseHttpCallback {
    /**
     * Passed through as given: no format is checked here, and a null value drops the birthday key
     * from u_info.
     */
    final String birthday;
    final Context context;
    final BaseHttpCallback callback;

    UpdateBirthdayCallback(String birthday, Context context, BaseHttpCallback callback) {
        this.birthday = birthday;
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
        // A null or empty body ends the call with no request.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        uInfo.put("birthday", birthday);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        // Signing waits until access_token and token are in the map, so both are present when
        // ParamSigner.sign runs.
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.birUpdateUrl, params, callback);
    }
}
