/*
 * Second step of AccountApi.smsLogin. Once device info is uploaded, it posts the caller's u_info,
 * the login time, the SDK version, the device id and the returned token to the SMS login endpoint.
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

class QuickLoginCallback extends BaseHttpCallback {
    final BaseHttpCallback callback;
    final Context context;
    final String loginTime;
    final String userInfo, captToken;

    QuickLoginCallback(Context context, String uInfo, String loginTime, String captToken, BaseHttpCallback callback) {
        this.context = context;
        this.userInfo = uInfo;
        this.loginTime = loginTime;
        this.captToken = captToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // With empty data no login request is made, and the caller's callback is not called from
        // here.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
            params.put("u_info", userInfo);
            params.put("login_time", loginTime);
            params.put("sdk_ver", AppConfig.getSdkVersion(context));
            params.put("token", token);
            // capt_token joins the signed map only when non-empty, so the signature covers exactly
            // the keys that are sent.
            if (!TextUtils.isEmpty(captToken)) {
                params.put("capt_token", captToken);
            }
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.loginDoUrl, params, callback);
        }
    }

    /**
     * Unlike most callbacks in this package, this one forwards a failure of the device-info step
     * to the caller unchanged.
     */
    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }

}
