/*
 * Second step of RealNameApi.verifyIdentity: it takes the token from the device-info response and
 * posts the user's identity to bindIdUrl. The fields keep the inputs captured when verifyIdentity
 * built this object, and the outer callback is passed on so that it receives the bind response.
 * When the first response has empty data, nothing more is sent and the outer callback is never
 * called.
 */
package com.ck.module.verify;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.account2.AccountConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class RealNameVerifyCallback extends BaseHttpCallback {

    final String userName;

    final String realName;

    final String idNumber;

    final Context context;

    final String verifyType;

    final String mobile;

    final String verifyCode;

    /**
     * Receives the bind request's result, and any failure of the device-info request.
     */
    final BaseHttpCallback callback;

    RealNameVerifyCallback(String userName, String realName, String idCard, Context context, String verifyType, String mobile, String verifyCode, BaseHttpCallback callback) {
        this.userName = userName;
        this.realName = realName;
        this.idNumber = idCard;
        this.context = context;
        this.verifyType = verifyType;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(HttpResponse httpResponse) throws JSONException {
        String jsonString = httpResponse.data;
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing token key gives an empty string, which is still sent as token.
            final String token = JsonUtil.getStringOrEmpty(jsonObject, "token");
            HashMap<String, String> params = new HashMap<>();
            JSONObject uInfoJsonObject = new JSONObject();
            try {
                uInfoJsonObject.put("uname", userName);
                uInfoJsonObject.put("real_name", realName);
                uInfoJsonObject.put("id_number", idNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("u_info", SecureStringUtils.encryptUrlSafe(uInfoJsonObject.toString(), AppConfig.getAppKey(context)));
            params.put("access_token", AccountConfig.token);
            params.put("token", token);
            // verifyType must not be null here. Type "3" adds only verify_type.
            if (verifyType.equals("3")) {
                params.put("verify_type", verifyType);
            }
            // Type "2" adds verify_type, mobile and vcode together, and only when both mobile and
            // code are non-empty. Any other case, for example "2" with an empty code, sends no
            // verify_type at all.
            if (verifyType.equals("2") && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(verifyCode)) {
                params.put("verify_type", verifyType);
                params.put("mobile", mobile);
                params.put("vcode", verifyCode);
            }
            ParamSigner.sign(context, params);
            HttpClient.post2(ServerConfig.bindIdUrl, params, callback);
        }
    }

    @Override
    public void handleFailure(int errorCode, String errorMsg) {
        callback.handleFailure(errorCode, errorMsg);
    }

}
