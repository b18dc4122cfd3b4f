/*
 * Reads the third-party binding response for SecurityPresenter, copying the wxu and qqu fields
 * into an AccountInfo for removePlan. A missing key leaves its field unset instead of
 * failing. A JSON error is logged against ServerConfig.thirdBindInfoUrl and reported with a null
 * message. Transport failures pass on the server's error text.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyCallback extends BaseHttpCallback {

    final SecurityPresenter outer;

    ThirdPartyCallback(SecurityPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            AccountInfo module = new AccountInfo();
            JSONObject json = new JSONObject(response.body);
            if (json.has("wxu")) {
                module.wechatUnionId = json.getString("wxu");
            }
            if (json.has("qqu")) {
                module.qqUnionId = json.getString("qqu");
            }
            outer.callback.removePlan(module);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.thirdBindInfoUrl);
            outer.callback.closeScreen(null);
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.callback.closeScreen(error);
    }
}
