/*
 * Handles the password-reset response. On success it reads f_token from the data and passes it
 * with the server message to the view. A server failure closes the view, while an unreadable body
 * only sends it back.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class RecoveryStepTwoCallback extends BaseHttpCallback {
    final PasswordRecoveryPresenter presenter;

    RecoveryStepTwoCallback(PasswordRecoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        presenter.view.onRegisterViewClose(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.data);
            // getString throws when f_token is missing, so a response without it is handled the
            // same as malformed JSON.
            String username = json.getString("f_token");
            presenter.view.onRegisterViewResult(username, response.message);
        } catch (JSONException e) {
            e.printStackTrace();
            // The format error is logged against ServerConfig.checkVcodeUrl, and the view is sent
            // back rather than closed as in handleFailure.
            TrackManager.responseFormatError(presenter.view.getActivity(), ServerConfig.checkVcodeUrl);
            presenter.view.onRegisterViewBack("data parse error.");
        }
    }
}
