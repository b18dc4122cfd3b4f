/*
 * Handles the password check response for AccountBindPresenter: success passes the returned
 * f_token and message to the view's onPasswordVerified, and failures become a hint.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyPasswordCallback extends BaseHttpCallback {
    final AccountBindPresenter presenter;

    VerifyPasswordCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        this.presenter.callback.showHint(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.data);
            // f_token is required. Without it, getString throws and the catch block shows a fixed
            // hint instead of the dialog.
            String token = json.getString("f_token");
            this.presenter.callback.onPasswordVerified(token, response.message);
        } catch (JSONException e) {
            e.printStackTrace();
            // The parse error is logged against pwdCheckUrl, the same URL that
            // PasswordUpdateCallback posts to.
            TrackManager.responseFormatError(this.presenter.activity, ServerConfig.pwdCheckUrl);
            this.presenter.callback.showHint("校验密码服务端数据解析异常！");
        }

    }
}
