/*
 * Second step of AccountApi.mobileType. It posts the mobile number, the type, the device id, the
 * SDK version and the device-info token to the mobile-check endpoint. The result goes to the
 * caller's callback, which in sendVerifyCode is a SendCodeCallback that goes on to the captcha.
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

class MobileTypeCallback extends BaseHttpCallback {
    final String mobile, type, accessToken;
    final Context context;
    final BaseHttpCallback callback;

    MobileTypeCallback(Context context, String mobile, String type, String accessToken, BaseHttpCallback callback) {
        this.context = context;
        this.mobile = mobile;
        this.type = type;
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // Empty response data stops the chain here: no check is sent, and in sendVerifyCode no
        // captcha ever opens.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
            params.put("mobile", mobile);
            params.put("type", type);
            params.put("sdk_ver", AppConfig.getSdkVersion(context));
            params.put("token", token);
            // access_token is added only when non-empty, so the same check serves both logged-out
            // and logged-in flows.
            if (!TextUtils.isEmpty(accessToken)) {
                params.put("access_token", accessToken);
            }
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.checkMobileVcodeUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }
}
