/*
 * Turns the account status response into an Address and hands it to the AccountPresenter. Failures
 * are reported under the tag DETAIL.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.model.Address;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class DetailCallback extends BaseHttpCallback {
    final PersonalInfoPresenter presenter;

    DetailCallback(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String message) {
        // The server's code and message are dropped, and the presenter gets only the tag with
        // null.
        this.presenter.callback.deleteAccount("DETAIL", null);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Non-200 responses produce no callback at all.
        if (response.code == 200) {
            try {
                JSONObject json = new JSONObject(response.data);
                Address result = new Address();
                // Each JSON key goes to the Address field of the same name. Any missing
                // key throws and goes to the catch block.
                result.sex = json.getString("sex");
                result.birthday = json.getString("birthday");
                result.country = json.getString("country");
                result.province = json.getString("province");
                result.city = json.getString("city");
                this.presenter.callback.selectAddress(result);
            } catch (JSONException e) {
                e.printStackTrace();
                // The format error is logged against extraInfoUrl, the same URL that
                // ExtraInfoCallback uses for this response.
                TrackManager.responseFormatError(this.presenter.activity, ServerConfig.extraInfoUrl);
                this.presenter.callback.deleteAccount("DETAIL", null);
            }

        }
    }
}
