/*
 * Last step of the sendVerifyCode chain. After the second device-info upload, it posts the mobile
 * number, the type, the device id, the SDK version and the new token to the SMS endpoint. The
 * captcha token comes from the captcha bundle. It reaches the original SendCodeCallback's fields
 * through parent.parent.
 */
package com.ck.module.account2;

import android.os.Bundle;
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

class CaptchaVerifyCallback extends BaseHttpCallback {
    final Bundle bundle;
    final SendCodeListener parent;

    CaptchaVerifyCallback(SendCodeListener parent, Bundle extra) {
        this.parent = parent;
        this.bundle = extra;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");
            // A bundle without capt_token gives null, and the key is then simply left out of the
            // request.
            String captToken = bundle.getString("capt_token");

            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(parent.parent.context));
            params.put("mobile", parent.parent.mobile);
            params.put("token", token);
            params.put("sdk_ver", AppConfig.getSdkVersion(parent.parent.context));
            if (!TextUtils.isEmpty(captToken)) {
                params.put("capt_token", captToken);
            }
            // smsType holds the raw type the caller passed. toSmsType was used only to pick the
            // captcha scene, not for this parameter.
            params.put("type", parent.parent.smsType);
            if (!TextUtils.isEmpty(parent.parent.accessToken)) {
                params.put("access_token", parent.parent.accessToken);
            }
            ParamSigner.sign(parent.parent.context, params);
            // The response goes to the callback given to AccountApi.sendVerifyCode, which closes
            // the chain.
            HttpClient.post2(ServerConfig.mobileDoUrl, params, parent.parent.callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        parent.parent.callback.handleFailure(status, msg);
    }
}
