/*
 * Second step of RealNameApi.queryUserInfo: it reads the token from the device-info response,
 * encrypts the user name into u_info, signs the parameters and sends them by GET to beforeLoginUrl
 * with the outer callback. Empty response data ends the chain silently, so the outer callback gets
 * nothing.
 */
package com.ck.module.verify;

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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends BaseHttpCallback {

    final String userName;

    final Context context;

    final BaseHttpCallback callback;

    UserInfoCallback(String userName, Context context, BaseHttpCallback callback) {
        this.userName = userName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse httpResponse) throws JSONException {
        String responseJson = httpResponse.data;
        if (!TextUtils.isEmpty(responseJson)) {
            JSONObject jsonObject = new JSONObject(responseJson);
            // A missing token key becomes an empty string and is still sent.
            String token = JsonUtil.getStringOrEmpty(jsonObject, "token");
            HashMap<String, String> params = new HashMap<>();
            JSONObject uInfoJsonObject = new JSONObject();
            try {
                uInfoJsonObject.put("uname", userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("u_info", SecureStringUtils.encryptUrlSafe(uInfoJsonObject.toString(), AppConfig.getAppKey(context)));
            params.put("token", token);
            // The map returned by sign is the one sent.
            HashMap<String, String> signParams = ParamSigner.sign(context, params);
            HttpClient.get2(ServerConfig.beforeLoginUrl, signParams, callback);
        }
    }

    @Override
    public void handleFailure(int errorCode, String errorMsg) {
        callback.handleFailure(errorCode, errorMsg);
    }

}
