/*
 * Interprets the user-info verification response. It sets the static BindState flags for the
 * checks the account has, then tells the view to continue with the mobile number or to close. The
 * flags are static, so they outlive this callback and its presenter.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.BindState;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class MobileRecoveryCallback extends BaseHttpCallback {
    final MobileRecoveryPresenter presenter;

    MobileRecoveryCallback(MobileRecoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // Code 1509 additionally writes a tips_unbind node log; the view is closed for every
        // failure code.
        if (code == 1509) {
            TrackManager.nodeLog(presenter.view.getActivity(), "tips_unbind");
        }
        // faceVerified is set whenever the app config asks for face verification, on failure as
        // well as on success.
        if (AppConfig.needFaceVerify(presenter.view.getActivity())) {
            BindState.faceVerified = true;
        }
        presenter.view.onAuthViewClose(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.data);
            String mobile = "";
            // The presence of a key, not its value, decides each flag. Flags are only set to true
            // here, never cleared. Without a mobile key the view receives an empty string.
            if (json.has("mobile")) {
                mobile = json.getString("mobile");
                BindState.mobileVerified = true;
            }
            if (json.has("id")) {
                BindState.idVerified = true;
            }
            // Same face-verification rule as in handleFailure, applied before the view moves on.
            if (AppConfig.needFaceVerify(presenter.view.getActivity())) {
                BindState.faceVerified = true;
            }
            presenter.view.onAuthViewStep(mobile);
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors are logged against ServerConfig.bindInfoUrl and close the view.
            TrackManager.responseFormatError(presenter.view.getActivity(), ServerConfig.bindInfoUrl);
            presenter.view.onAuthViewClose("data parse error.");
        }
    }
}
