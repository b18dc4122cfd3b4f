/*
 * Sends the second request of AccountApi.updateArea. When the device upload answers, it encrypts
 * the user name and the area into u_info. It posts that to ServerConfig.areaUpdateUrl with the
 * access token and the token from the upload response.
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

class UpdateAreaCallback extends BaseHttpCallback {
    /**
     * Sent as given inside u_info; a null area leaves the key out, since JSONObject.put removes
     * null values.
     */
    final String area;
    final Context context;
    final BaseHttpCallback callback;

    UpdateAreaCallback(String area, Context context, BaseHttpCallback callback) {
        this.area = area;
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
        // A null or empty body ends here with no request.
        if (TextUtils.isEmpty(response.body)) {
            return;
        }
        JSONObject json = new JSONObject(response.body);
        String tokenValue = JsonUtil.getStringOrEmpty(json, "token");
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        uInfo.put("area", area);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("token", tokenValue);
        // ParamSigner.sign runs only after every entry is in place, so fields added after it would
        // not be seen by it.
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.areaUpdateUrl, params, callback);
    }
}
