/*
 * Reads the bind-status query response for AccountBinder. It maps the server's code string to
 * error and registered flags, which go to onMobileChecked together with response.data. A JSON error
 * is logged against ServerConfig.queryBindUrl and reported through showCheckError.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class BindCodeCallback extends BaseHttpCallback {

    final AccountBinder outer;

    BindCodeCallback(AccountBinder binder) {
        outer = binder;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            boolean isError = false;
            boolean isRegistered = false;
            JSONObject json = new JSONObject(response.body);
            // If the body has no code field, no listener method is called at all, so the view gets
            // neither flags nor an error.
            if (json.has("code")) {
                // 200 sets isRegistered only. 201 and any unlisted code leave both flags false. 202 and
                // 203 set both to true.
                switch (json.getString("code")) {
                    case "200":
                        isRegistered = true;
                        break;
                    case "201":
                        break;
                    case "202":
                        isError = true;
                        isRegistered = true;
                        break;
                    case "203":
                        isError = true;
                        isRegistered = true;
                        break;
                }
                outer.listener.onMobileChecked(isError, isRegistered, response.data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.queryBindUrl);
            outer.listener.showCheckError("数据解析错误！");
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        // Transport errors pass their text straight to showCheckError, the same method that parse errors
        // use.
        outer.listener.showCheckError(error);
    }
}
