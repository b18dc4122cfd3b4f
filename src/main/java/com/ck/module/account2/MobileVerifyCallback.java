/*
 * Second step of AccountApi.mobileVerify. It asks the SMS endpoint to send a code to mobile, using
 * a captcha token the caller already holds. It matches CaptchaVerifyCallback, except that
 * captToken comes from the caller rather than from a captcha result bundle.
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

class MobileVerifyCallback extends BaseHttpCallback {
    final Context context;
    final String mobile;
    final String captToken;
    final String type;
    final String accessToken;
    final BaseHttpCallback callback;

    MobileVerifyCallback(Context context, String mobile, String captToken, String type, String accessToken,
                         BaseHttpCallback callback) {
        this.context = context;
        this.mobile = mobile;
        this.captToken = captToken;
        this.type = type;
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
            params.put("mobile", mobile);
            params.put("token", token);
            params.put("sdk_ver", AppConfig.getSdkVersion(context));
            // Both capt_token and access_token are optional. Each is added only when non-empty, so
            // an anonymous request without a captcha sends neither key.
            if (!TextUtils.isEmpty(captToken)) {
                params.put("capt_token", captToken);
            }
            // type is sent as given. It is not mapped through AccountApi.toSmsType, so callers
            // pass the raw value such as reg or bind.
            params.put("type", type);
            if (!TextUtils.isEmpty(accessToken)) {
                params.put("access_token", accessToken);
            }
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.mobileDoUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }
}
