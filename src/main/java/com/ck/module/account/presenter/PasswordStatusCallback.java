/*
 * Reads whether the account's password is empty for SecurityPresenter and passes that flag, with
 * the pwd string, to setScreenEnabled. Parse errors are logged against
 * ServerConfig.thirdCheckEmptyUrl and reported with a null message.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordStatusCallback extends BaseHttpCallback {

    final SecurityPresenter outer;

    PasswordStatusCallback(SecurityPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.body);
            // A missing is_empty defaults to true and a missing pwd to "". For example, a body of
            // {} reports an empty password with an empty pwd string.
            boolean isEmpty = json.has("is_empty") ? json.getBoolean("is_empty") : true;
            String passwordString = json.has("pwd") ? json.getString("pwd") : "";
            outer.callback.setScreenEnabled(isEmpty, passwordString);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.thirdCheckEmptyUrl);
            outer.callback.showToast(null);
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.callback.showToast(error);
    }
}
