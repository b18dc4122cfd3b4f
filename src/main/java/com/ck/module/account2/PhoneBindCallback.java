/*
 * Second step of AccountApi.oneClickLogin. It posts the device id, the login time, the SDK version
 * and the device-info token to the access-token login endpoint. u_info is built by
 * AccountStore.encryptSingleField from the field name access_token and the given uid.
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
import com.ck.module.login.AccountStore;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneBindCallback extends BaseHttpCallback {
    final Context context;
    final String loginTime;
    final String uid;
    final BaseHttpCallback callback;

    PhoneBindCallback(Context context, String loginTime, String uid, BaseHttpCallback callback) {
        this.context = context;
        this.loginTime = loginTime;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            // A JSONException from building u_info is printed and the request is dropped, so the
            // caller's callback is not called. A JSONException from parsing response.data happens
            // outside this try and still propagates.
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
                params.put("login_time", loginTime);
                // The uid is passed as the value for the access_token field, so the caller must
                // supply whatever that field expects.
                params.put("u_info", AccountStore.encryptSingleField(context, "access_token", uid));
                params.put("sdk_ver", AppConfig.getSdkVersion(context));
                params.put("token", token);
                ParamSigner.sign(context, params);
                HttpClient.post2(ServerConfig.oneClickRegUrl, params, callback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }
}
