/*
 * Runs the second step of a nickname change: once a first request returns a token, it posts the
 * new nickname to nicknameUpdateUrl. The user name and nickname travel encrypted in u_info, next
 * to the access token from AccountConfig and the echoed token. The wrapped callback receives the
 * update's response.
 */
package com.ck.module.account;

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

class NicknameUpdateCallback extends BaseHttpCallback {
    final String nickname;
    final Context context;
    final BaseHttpCallback callback;

    NicknameUpdateCallback(String nickname, Context context, BaseHttpCallback callback) {
        this.nickname = nickname;
        this.context = context;
        this.callback = callback;
    }

    /**
     * A failed device upload ends the chain and passes the error to the caller's callback.
     */
    @Override
    public void handleFailure(int code, String message) {
        this.callback.handleFailure(code, message);
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        // An empty body stops here silently. A body that does not parse as a JSON object throws
        // JSONException to the caller.
        if (!TextUtils.isEmpty(response.data)) {
            JSONObject json = new JSONObject(response.data);
            // The token from the first response is sent back unchanged as the token parameter.
            String token = JsonUtil.getStringOrEmpty(json, "token");
            JSONObject payload = new JSONObject();
            payload.put("uname", AccountConfig.uname);
            payload.put("nickname", this.nickname);
            String raw = payload.toString();
            HashMap<String, String> params = new HashMap();
            // The encrypted text is the payload JSON, for example {"uname":..., "nickname":...},
            // under AppConfig's secret key for this context.
            params.put("u_info", SecureStringUtils.encryptUrlSafe(raw, AppConfig.getSecretKey(this.context)));
            params.put("access_token", AccountConfig.token);
            params.put("token", token);
            // The parameters are signed with the same sign call as the password flow, unlike the
            // avatar flow.
            ParamSigner.sign(this.context, params);
            HttpClient.post2(ServerConfig.nicknameUpdateUrl, params, this.callback);
        }
    }
}
