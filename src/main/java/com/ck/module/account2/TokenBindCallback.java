/*
 * Second step of AccountApi.changePassword. After the device-info upload, it posts the caller's user
 * info and the caller's token to the password-update endpoint (ServerConfig.pwdChangeUrl). The token
 * from the device-info response is sent alongside them, and all are signed with ParamSigner.sign.
 */
package com.ck.module.account2;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class TokenBindCallback extends BaseHttpCallback {
    final Context context;
    final BaseHttpCallback callback;
    final String userInfo;
    /**
     * Holds the token the caller passed in, sent as f_token. It is kept apart from the device-info
     * token, which is sent under token.
     */
    final String fToken;

    TokenBindCallback(String uInfo, String token, Context context, BaseHttpCallback callback) {
        userInfo = uInfo;
        fToken = token;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // Empty response data means no bind request, and the caller's callback is never called.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            HashMap<String, String> params = new HashMap<>();
            params.put("u_info", userInfo);
            params.put("f_token", fToken);
            params.put("token", token);
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.pwdChangeUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }
}
