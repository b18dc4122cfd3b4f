/*
 * Reads whether a password exists, and its pwd value, from the token check response, then passes
 * both to the view's onPasswordChecked.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordCheckCallback extends BaseHttpCallback {
    final AccountBindPresenter presenter;

    PasswordCheckCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // The server message goes to showError unchanged.
        this.presenter.callback.showError(message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.data);
            // Missing keys fall back to defaults. For example, {} gives onPasswordChecked(true,
            // ""), as if no password existed.
            boolean empty = json.has("is_empty") ? json.getBoolean("is_empty") : true;
            String password = json.has("pwd") ? json.getString("pwd") : "";
            this.presenter.callback.onPasswordChecked(empty, password);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only a body that is not a JSON object, or keys of the wrong type, reach this point.
            // The error is logged against thirdCheckEmptyUrl, and showError gets null.
            TrackManager.responseFormatError(this.presenter.activity, ServerConfig.thirdCheckEmptyUrl);
            this.presenter.callback.showError(null);
        }

    }
}
