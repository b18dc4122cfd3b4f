/*
 * Second step of AccountApi.thirdPartyLogin. It builds bind_info from type, id and vinfo under two
 * layers of Base64 with AES in between. It then posts bind_info with the device id, the login
 * time, the SDK version and the device-info token to the bind-login endpoint.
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
import com.ck.framework.util.JsonUtils;
import com.ck.open.common.EncodeUtils;
import com.ck.open.common.EncryptUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class EncryptedLoginCallback extends BaseHttpCallback {
    final BaseHttpCallback callback;
    final String type;
    final String accountId, vinfo;
    final String loginTime, captToken;
    final Context context;

    EncryptedLoginCallback(String type, String accountId, String vinfo, Context context,
                           String loginTime, String captToken, BaseHttpCallback callback) {
        this.type = type;
        this.accountId = accountId;
        this.vinfo = vinfo;
        this.context = context;
        this.loginTime = loginTime;
        this.captToken = captToken;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse response) throws UnsupportedEncodingException, JSONException {
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject object = new JSONObject(response.data);
            String token = JsonUtil.getStringOrEmpty(object, "token");
            JSONObject object2 = new JSONObject();
            try {
                object2.put("type", type);
                object2.put("id", accountId);
                object2.put("vinfo", vinfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // bind_info = base64(iv + AES(base64(json))), keyed with the lowercase MD5 of the app key
            String bindInfo = object2.toString();
            // A fresh 16-character IV is made for every login, so the same account details encrypt
            // differently each time.
            String iv = JsonUtils.randomString(16);
            String key = AppConfig.getAppKey(context);
            // The MD5 hex digest is 32 lowercase ASCII characters, so key.getBytes gives 32 bytes
            // whatever the app key's length.
            key = EncryptUtils.encryptMD5ToString(key).toLowerCase();
            // The JSON is Base64-encoded before encryption, so the AES input is plain ASCII even
            // when vinfo holds other characters.
            bindInfo = EncryptUtils.encryptAES2Base64String(EncodeUtils.base64Encode(bindInfo),
                    key.getBytes("UTF-8"), iv.getBytes("UTF-8"));
            // The IV travels in clear text in front of the ciphertext. To decode, take the outer
            // Base64, split off the first 16 characters as the IV, then decrypt the rest.
            bindInfo = iv + bindInfo;
            bindInfo = EncodeUtils.base64Encode2String(bindInfo.getBytes("UTF-8"));

            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
            params.put("login_time", loginTime);
            params.put("bind_info", bindInfo);
            params.put("sdk_ver", AppConfig.getSdkVersion(context));
            params.put("token", token);
            // capt_token is optional and is signed only when present.
            if (!TextUtils.isEmpty(captToken)) {
                params.put("capt_token", captToken);
            }
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.thirdLoginUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int status, String msg) {
        callback.handleFailure(status, msg);
    }


}
