/*
 * Parses the base info response into a Coupon and hands it to the view. All failures are reported
 * under the tag BASE_INFO.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.model.Coupon;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class BaseInfoCallback extends BaseHttpCallback {
    final AccountBindPresenter presenter;

    BaseInfoCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // The server's message is discarded and the view receives null, the same as for a local
        // error.
        this.presenter.callback.showErrorDetail("BASE_INFO", null);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Only code 200 is parsed. Other codes give no callback.
        if (response.code == 200) {
            try {
                JSONObject json = new JSONObject(response.data);
                Coupon info = new Coupon();
                // A missing avatar or nickname key throws JSONException.
                info.avatar = json.getString("avatar");
                info.nickname = json.getString("nickname");
                this.presenter.callback.showBaseInfo(info);
            } catch (JSONException e) {
                e.printStackTrace();
                // The parse error is logged against userInfoByUidUrl before the view is told.
                TrackManager.responseFormatError(this.presenter.activity, ServerConfig.userInfoByUidUrl);
                this.presenter.callback.showErrorDetail("BASE_INFO", null);
            }

        }
    }
}
