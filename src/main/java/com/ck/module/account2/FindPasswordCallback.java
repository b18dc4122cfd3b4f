/*
 * Continues a password-recovery flow: the token from the first response is posted with the user
 * info and SDK version to ServerConfig.bindInfoUrl, and the result goes to the wrapped callback.
 * Unlike the other token-chaining callbacks, it sends no device id, and it fixes the scene field.
 */
package com.ck.module.account2;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class FindPasswordCallback extends BaseHttpCallback {
    final String uInfo;
    final Context context;
    final BaseHttpCallback callback;

    FindPasswordCallback(String uInfo, Context context, BaseHttpCallback callback) {
        this.uInfo = uInfo;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void handleFailure(int code, String message) {
        callback.handleFailure(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // An empty body means no recovery request is sent.
        if (TextUtils.isEmpty(response.data)) {
            return;
        }

        JSONObject object = new JSONObject(response.data);
        String token = JsonUtil.getStringOrEmpty(object, "token");

        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", uInfo);
        params.put("token", token);
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        // The scene value is written here as a literal rather than taken from the Scene constants.
        params.put("scene", "find_pwd");

        // Signed only after the scene key is added, so all four fields are covered.
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.bindInfoUrl, params, callback);
    }
}
