package com.ck.module.login.flow;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.channel.ServerConfig;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the server-generated account requested when registration is cancelled. The "account"
 * field of a code-200 body goes to onPageSelected. A failure calls onPageBack, and code 500 also
 * closes the page. A body that does not parse is reported as a format error against getAccountUrl.
 */
class AccountFetchCallback extends BaseHttpCallback {
    final RegisterPresenter presenter;

    AccountFetchCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        presenter.view.onPageBack(message);
        // Code 500 triggers both onPageBack and onPageClose, in that order.
        if (code == 500) {
            presenter.view.onPageClose(message);
        }
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Data with any code other than 200 is ignored.
        if (response.code == 200) {
            try {
                JSONObject object = new JSONObject(response.data);
                // getString throws JSONException when "account" is missing, so a missing field
                // takes the same error path as malformed JSON.
                String account = object.getString("account");
                presenter.view.onPageSelected(account);
            } catch (JSONException e) {
                e.printStackTrace();
                // The format error is recorded before the view is told, and the view then gets a
                // fixed message instead of the server text.
                TrackManager.responseFormatError(presenter.view.getActivity(), ServerConfig.getAccountUrl);
                presenter.view.onPageBack("data parse error.");
            }
        }
    }
}
