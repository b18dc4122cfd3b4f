/*
 * Turns the identity-confirmation response into an Item and passes it to RealNameAuthPresenter's
 * callback through showDetailItem. The id_confirm field decides which fields are read. When it is
 * absent, name and id number are read. "1" also reads age. "2" reads name and id number from the
 * nested zxb_id_info object into static Config fields instead of the Item. Any exception while
 * parsing is logged to TrackManager against ServerConfig.idConfirmUrl and shown as a generic
 * error.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.module.account.model.Config;
import com.ck.module.account.model.Item;
import com.ck.module.track.TrackManager;

import org.json.JSONObject;

class IdentityCallback extends BaseHttpCallback {

    /**
     * Presenter whose callback and activity are used by every result path below.
     */
    final RealNameAuthPresenter outer;

    IdentityCallback(RealNameAuthPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            Item module = new Item();
            JSONObject json = new JSONObject(response.body);
            if (json.has("id_confirm")) {
                module.idConfirm = json.getString("id_confirm");
            }
            // idConfirm is null only when id_confirm was absent, so this check has to come before the
            // equals calls, which would throw on null.
            if (module.idConfirm == null) {
                if (json.has("real_name")) {
                    module.realName = json.getString("real_name");
                }
                if (json.has("id_number")) {
                    module.idNumber = json.getString("id_number");
                }
            } else if (module.idConfirm.equals("1")) {
                if (json.has("real_name")) {
                    module.realName = json.getString("real_name");
                }
                if (json.has("id_number")) {
                    module.idNumber = json.getString("id_number");
                }
                if (json.has("age")) {
                    module.age = json.getString("age");
                }
            } else if (module.idConfirm.equals("2")) {
                // In the "2" branch the Item keeps only idConfirm. showDetailItem then gets no name,
                // number or age, because the values go to static Config fields that the whole
                // process shares.
                JSONObject zxbInfo = JsonUtil.getJsonObjectOrNull(json, "zxb_id_info");
                if (zxbInfo.has("id_number")) {
                    Config.idNumber = zxbInfo.getString("id_number");
                }
                if (zxbInfo.has("real_name")) {
                    Config.realName = zxbInfo.getString("real_name");
                }
            }
            // Any id_confirm value other than "1" or "2" skips every branch, so the Item sent here
            // holds only idConfirm.
            outer.callback.showDetailItem(module);
        } catch (Exception e) {
            // The catch takes any Exception, not just JSONException, so a failure in any branch
            // still reaches showDetailAt.
            e.printStackTrace();
            TrackManager.responseFormatError(outer.activity, ServerConfig.idConfirmUrl);
            outer.callback.showDetailAt(0, null);
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        // A transport failure shows the same generic error as a parse failure; statusCode and the
        // error text are dropped.
        outer.callback.showDetailAt(0, null);
    }
}
