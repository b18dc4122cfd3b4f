/*
 * Sends the second request of AccountApi.verifyRealName. Once the device upload answers, it
 * encrypts the user name, real name and ID number into u_info and posts them to
 * ServerConfig.bindIdUrl with the access token and the upload token. verifyType decides which
 * extra parameters join the request.
 */
package com.ck.module.account;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.account2.AccountConfig;

class RealNameCallback extends BaseHttpCallback {
    final String realName;
    final String idNumber;
    final Context context;
    /**
     * Must be non-null, since onDataReceived calls equals on it.
     */
    final String verifyType;
    final String mobile;
    final String vcode;
    final BaseHttpCallback callback;

    RealNameCallback(String realName, String idNumber, Context context, String verifyType, String mobile, String vcode, BaseHttpCallback callback) {
        this.realName = realName;
        this.idNumber = idNumber;
        this.context = context;
        this.verifyType = verifyType;
        this.mobile = mobile;
        this.vcode = vcode;
        this.callback = callback;
    }

    /**
     * A failed device upload ends the chain and passes the error to the caller's callback.
     */
    @Override
    public void handleFailure(int errorCode, String errorMessage) {
        callback.handleFailure(errorCode, errorMessage);
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // A null or empty body stops here and no request is sent.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        uInfo.put("real_name", realName);
        uInfo.put("id_number", idNumber);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        // Worked cases: "3" adds only verify_type. "2" with both mobile and vcode non-empty adds
        // verify_type, mobile and vcode. "2" with either one empty, or any other value such as
        // "1", adds none of the three.
        if (verifyType.equals("3")) {
            params.put("verify_type", verifyType);
        }
        // Type "2" additionally sends the mobile number and its verification code when both are given
        if (verifyType.equals("2") && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(vcode)) {
            params.put("verify_type", verifyType);
            params.put("mobile", mobile);
            params.put("vcode", vcode);
        }
        // Signing runs after the optional fields, so whichever branch ran, its entries are already
        // in the map when ParamSigner.sign sees it.
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.bindIdUrl, params, callback);
    }
}
