/*
 * Parses the extra info response into an Address for the view's showExtraInfo, using the same key
 * mapping as DetailCallback.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.model.Address;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class ExtraInfoCallback extends BaseHttpCallback {
    final AccountBindPresenter presenter;

    ExtraInfoCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reports a server failure to the view as an EXTRA_INFO error, as a parse error does.
     */
    @Override
    public void handleFailure(int code, String message) {
        this.presenter.callback.showErrorDetail("EXTRA_INFO", message);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        if (response.code == 200) {
            try {
                JSONObject json = new JSONObject(response.data);
                Address result = new Address();
                // All five keys are required, or the catch block runs.
                result.sex = json.getString("sex");
                result.birthday = json.getString("birthday");
                result.country = json.getString("country");
                result.province = json.getString("province");
                result.city = json.getString("city");
                this.presenter.callback.showExtraInfo(result);
            } catch (JSONException e) {
                e.printStackTrace();
                // The format error is logged against extraInfoUrl, followed by the EXTRA_INFO
                // error with a null message.
                TrackManager.responseFormatError(this.presenter.activity, ServerConfig.extraInfoUrl);
                this.presenter.callback.showErrorDetail("EXTRA_INFO", null);
            }

        }
    }
}
