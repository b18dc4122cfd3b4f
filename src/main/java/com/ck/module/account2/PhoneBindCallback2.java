/*
 * Runs the second step of a two-request exchange. When the first response carries a body, its
 * token is read and combined with the captured device id, user info, verification code, login time
 * and SDK version. The combined parameters are signed and posted to
 * ServerConfig.mobileRegPostUrl. The outcome of that post goes to the callback supplied at
 * construction, not to this object.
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

class PhoneBindCallback2 extends BaseHttpCallback {
    final Context context;
    final String uInfo;
    final String vcode;
    final String loginTime;
    final BaseHttpCallback callback;

    PhoneBindCallback2(Context context, String uInfo, String vcode, String loginTime, BaseHttpCallback callback) {
        this.context = context;
        this.uInfo = uInfo;
        this.vcode = vcode;
        this.loginTime = loginTime;
        this.callback = callback;
    }

    @Override
    public void handleFailure(int code, String message) {
        callback.handleFailure(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // An empty or null body stops here, so no second request is made and the wrapped callback
        // is never invoked.
        if (TextUtils.isEmpty(response.data)) {
            return;
        }

        JSONObject object = new JSONObject(response.data);
        // This token is the only value taken from the first response, and it is what ties the two
        // requests together.
        String token = JsonUtil.getStringOrEmpty(object, "token");

        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("u_info", uInfo);
        params.put("vcode", vcode);
        params.put("call_id", "100");
        params.put("call_pos", "106");
        params.put("login_time", loginTime);
        params.put("token", token);
        params.put("sdk_ver", AppConfig.getSdkVersion(context));

        // Signing happens after every field has been put, so the signer receives the complete map.
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.mobileRegPostUrl, params, callback);

    }
}
