/*
 * Interprets the name verification response for the phone recovery screen. It sets the static
 * BindState flags for mobile, id and face checks, then lets the view continue with the mobile
 * number or closes it. The flags are static, so they stay set after this callback.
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

class AltRecoveryCallback extends BaseHttpCallback {
    final AltRecoveryPresenter presenter;

    AltRecoveryCallback(AltRecoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // Code 1509 additionally writes a tips_unbind node log; the view is closed for any failure
        // code.
        if (code == 1509) {
            TrackManager.nodeLog(presenter.view.getActivity(), "tips_unbind");
        }
        // faceVerified follows the app config alone, so it is set even when the verification
        // failed.
        if (AppConfig.needFaceVerify(presenter.view.getActivity())) {
            BindState.faceVerified = true;
        }
        presenter.view.onForgetViewClose(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.data);
            String mobile = "";
            // Flags depend on which keys are present, not on their values, and are never reset
            // here. With no mobile key the view gets an empty string.
            if (json.has("mobile")) {
                mobile = json.getString("mobile");
                BindState.mobileVerified = true;
            }
            if (json.has("id")) {
                BindState.idVerified = true;
            }
            // The face flag is set the same way as on failure, before the view is told to
            // continue.
            if (AppConfig.needFaceVerify(presenter.view.getActivity())) {
                BindState.faceVerified = true;
            }
            presenter.view.onForgetViewStep(mobile);
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body is logged against ServerConfig.bindInfoUrl and closes the view.
            TrackManager.responseFormatError(presenter.view.getActivity(), ServerConfig.bindInfoUrl);
            presenter.view.onForgetViewClose("data parse error.");
        }
    }
}
