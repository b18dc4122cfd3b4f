/*
 * Handles the server's reply to a password check by storing the returned f_token as the bind
 * token, setting the bind stage to "Third" and opening the bind page. A reply that is not JSON is
 * logged as a format error against the password-check URL and shown as a toast.
 */
package com.ck.sdk;

import android.text.TextUtils;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.ToastUtils;
import com.ck.module.account.bind.PhoneBindPage;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码服务端校验code
 */
class TokenVerifyCallback extends BaseHttpCallback{

    final SdkImpl manager;

    TokenVerifyCallback(SdkImpl manager) {
        this.manager=manager;
    }

    @Override
    public void handleFailure(int type, String msg) {
        // The toast appears only when the failure carries a non-empty message; a null or empty
        // message fails silently.
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.showShort(manager.context,msg);
        }
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.data);
            // getString throws when f_token is absent, so such a reply takes the error path
            // instead of storing a token.
            String token = jsonObject.getString("f_token");
            PhoneBindPage.bindToken=token;
            PhoneBindPage.bindStage= "Third";
            manager.sessionManager.showBindPage();
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(manager.context, ServerConfig.pwdCheckUrl);
            ToastUtils.showShort(manager.context,"校验密码服务端数据解析异常！");
        }
    }
}
