/*
 * Second step of AccountApi.checkBeforeLogin. It posts the device id, the SDK version, the
 * device-info token and u_info to the user-info endpoint. u_info is the uid passed through
 * AccountStore.encryptVName.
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

class UserInfoCallback extends BaseHttpCallback {
    final Context context;
    final BaseHttpCallback callback;
    final String uid;

    UserInfoCallback(Context context, String uid, BaseHttpCallback callback) {
        this.context = context;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // Empty response data means no request is sent, and the caller's callback is not called.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");

            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));

            String uInfo;
            try {
                // If encryptVName throws, the exception is printed and propagates before
                // sending, in the same way as a parse failure of response.data.
                uInfo = AccountStore.encryptVName(context, uid);
            } catch (JSONException e) {
                e.printStackTrace();
                throw e;
            }
            params.put("u_info", uInfo);
            params.put("sdk_ver", AppConfig.getSdkVersion(context));
            params.put("token", token);
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.beforeLoginUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }
}
