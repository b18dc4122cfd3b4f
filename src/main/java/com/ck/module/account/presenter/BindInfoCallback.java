/*
 * Reads the binding status response and writes what it finds into BindState's static flags before
 * showing the AccountInfo. Both the success and failure paths copy the face verification state
 * from AppConfig. The flags are only ever set to true here; BindState.reset is what clears them.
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

class BindInfoCallback extends BaseHttpCallback {
    final AccountBindPresenter presenter;

    BindInfoCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // Even on failure, the face flag is copied, so later BindState checks can see it.
        if (AppConfig.isFaceVerified(this.presenter.activity)) {
            BindState.faceVerified = true;
        }

        this.presenter.callback.showErrorDetail("BIND_INFO", null);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // There is no status code check: any delivered body is parsed.
        try {
            AccountInfo info = new AccountInfo();
            JSONObject json = new JSONObject(response.data);
            // A present key sets the matching verified flag. For example, {"mobile":"x"} sets
            // mobileVerified and leaves idNumber unset.
            if (json.has("mobile")) {
                info.mobile = json.getString("mobile");
                BindState.mobileVerified = true;
            }

            if (json.has("id")) {
                info.idNumber = json.getString("id");
                BindState.idVerified = true;
            }

            // The face flag comes from local app state, not from this response.
            if (AppConfig.isFaceVerified(this.presenter.activity)) {
                BindState.faceVerified = true;
            }

            // The flags are updated before showBindInfo, so the view already sees the new BindState.
            // If parsing throws after the mobile key, mobileVerified stays set.
            this.presenter.callback.showBindInfo(info);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(this.presenter.activity, ServerConfig.bindInfoUrl);
            this.presenter.callback.showErrorDetail("BIND_INFO", null);
        }

    }
}
