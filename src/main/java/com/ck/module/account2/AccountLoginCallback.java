/*
 * Turns a token response into an account request. Once the earlier call returns a body, its token
 * joins the captured device id, user info, login time and SDK version. A captcha token is added
 * when one was given, and the map is signed and posted to ServerConfig.accountRegUrl. The
 * constructor fixes every value except the token, and the final response goes to the supplied
 * callback.
 */
package com.ck.module.account2;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AccountLoginCallback extends BaseHttpCallback {
    final Context context;
    final String uInfo;
    final String loginTime;
    final String captToken;
    final BaseHttpCallback callback;

    AccountLoginCallback(Context context, String uInfo, String loginTime, String captToken, BaseHttpCallback callback) {
        this.context = context;
        this.uInfo = uInfo;
        this.loginTime = loginTime;
        this.captToken = captToken;
        this.callback = callback;
    }

    @Override
    public void handleFailure(int code, String message) {
        callback.handleFailure(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // A null or empty body ends the chain silently, so the second post is skipped.
        if (TextUtils.isEmpty(response.data)) {
            return;
        }

        JSONObject object = new JSONObject(response.data);
        String token = JsonUtil.getStringOrEmpty(object, "token");

        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("u_info", uInfo);
        params.put("login_time", loginTime);
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("token", token);
        // The capt_token key is only sent when a non-empty value was captured; a null or ""
        // captToken leaves the key out of the signed map entirely.
        if (!TextUtils.isEmpty(captToken)) {
            params.put("capt_token", captToken);
        }
        // The optional capt_token is put before signing, so the signer always sees the final set
        // of keys.
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.accountRegUrl, params, callback);
    }
}
