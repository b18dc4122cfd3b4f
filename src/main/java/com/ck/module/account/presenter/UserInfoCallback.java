/*
 * Reads the bind-info response for SecurityPresenter into an AccountInfo and updates the static
 * BindState flags. A mobile or id key sets the matching verified flag. faceVerified follows
 * AppConfig.isFeatureEnabled on both success and failure. These flags are only ever set to true
 * here, never cleared.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.BindState;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends BaseHttpCallback {

    final SecurityPresenter outer;

    UserInfoCallback(SecurityPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            AccountInfo module = new AccountInfo();
            JSONObject json = new JSONObject(response.body);
            if (json.has("mobile")) {
                module.mobile = json.getString("mobile");
                // The flag depends only on the key being present, not on its value, so an empty
                // mobile string still sets it.
                BindState.mobileVerified = true;
            }
            if (json.has("id")) {
                module.idNumber = json.getString("id");
                BindState.idVerified = true;
            }
            // faceVerified is set before openPlan runs, so the flag is already updated when
            // the callback is invoked.
            if (AppConfig.isFeatureEnabled(outer.activity)) {
                BindState.faceVerified = true;
            }
            outer.callback.openPlan(module);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.bindInfoUrl);
            // Parse errors are logged against ServerConfig.bindInfoUrl and reported with a null
            // message.
            outer.callback.openScreen(null);
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        // The flag is also set on failure, so face verification does not depend on this request
        // succeeding.
        if (AppConfig.isFeatureEnabled(outer.activity)) {
            BindState.faceVerified = true;
        }
        outer.callback.openScreen(error);
    }
}
