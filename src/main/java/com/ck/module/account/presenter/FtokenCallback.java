/*
 * Takes the f_token from a password-check response and passes it, with response.data, to
 * SecurityPresenter's openScreenWith. Failures go to showBanner.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class FtokenCallback extends BaseHttpCallback {

    final SecurityPresenter outer;

    FtokenCallback(SecurityPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            // getString throws if f_token is absent, so such a response is treated like malformed
            // JSON: it is logged against ServerConfig.pwdCheckUrl and reported with a fixed
            // message.
            String fToken = new JSONObject(response.body).getString("f_token");
            outer.callback.openScreenWith(fToken, response.data);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.pwdCheckUrl);
            outer.callback.showBanner("校验密码服务端数据解析异常！");
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.callback.showBanner(error);
    }
}
