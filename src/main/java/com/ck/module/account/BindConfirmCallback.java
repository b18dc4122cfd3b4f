/*
 * Sends the second request of AccountApi.checkVcode. On the device upload's answer it encrypts
 * the user name and bindValue into u_info. It posts them to ServerConfig.checkVcodeUrl with the
 * code, the fixed type "confirm", call_pos, a call_id chosen by the bind type, the access token
 * and the upload token.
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

class BindConfirmCallback extends BaseHttpCallback {
    final String bindValue;
    final String vcode;
    /**
     * Compared with equals in onDataReceived, so it must not be null; only "phone" and "email" are
     * recognised.
     */
    final String type;
    final Context context;
    final BaseHttpCallback callback;

    BindConfirmCallback(String bindValue, String vcode, String type, Context context, BaseHttpCallback callback) {
        this.bindValue = bindValue;
        this.vcode = vcode;
        this.type = type;
        this.context = context;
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
        // No request for a null or empty body.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        uInfo.put("bind_val", bindValue);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("vcode", vcode);
        // This request parameter named type is always "confirm", separate from the type field that
        // picks call_id.
        params.put("type", "confirm");
        params.put("call_pos", "106");
        // The call id depends on whether a phone number or an e-mail address is bound
        if (type.equals("phone")) {
            params.put("call_id", "100");
        }
        // Worked cases: "phone" gives call_id 100 and "email" gives 600. "Phone" or any other
        // string leaves call_id out, because the checks are exact and case-sensitive.
        if (type.equals("email")) {
            params.put("call_id", "600");
        }
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.checkVcodeUrl, params, callback);
    }
}
