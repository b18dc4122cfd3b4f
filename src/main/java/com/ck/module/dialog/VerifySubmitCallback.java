/*
 * Handles the final real-name verification result; failure only shows the server message. Success
 * logs a tracking node, marks the account verified in AccountConfig, dismisses FWManager's dialog
 * and this dialog, and starts the age lookup. If the response sets login_denied to "1", the user
 * is logged out; otherwise the result listener is notified and a success toast is shown.
 */
package com.ck.module.dialog;

import android.text.TextUtils;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.module.auth.FWManager;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountConfig;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class VerifySubmitCallback extends BaseHttpCallback {
    final IdVerifyDialog dialog;

    VerifySubmitCallback(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleFailure(int i, String str) {
        this.dialog.showToast(str);
    }

    @Override
    public void onDataReceived(HttpResponse httpResponse) {
        TrackManager.nodeLog(dialog.mContext, "ball_real_done_new");
        if (AccountConfig.realNameSkipped) {
            AccountConfig.realNameSkipped = false;
        }
        AccountConfig.realNameVerified = true;
        FWManager.dismissDialog();
        dialog.dismiss();
        // The age lookup starts before the login_denied check, so it is requested even when the
        // user is then logged out.
        dialog.queryAgeInfo();
        // An empty or null body, or one that fails to parse, skips the denial check and takes the
        // normal success path below.
        if (!TextUtils.isEmpty(httpResponse.content)) {
            try {
                if (JsonUtil.getStringOrEmpty(new JSONObject(httpResponse.content), "login_denied").equals("1")) {
                    LoginManager.getInstance().onLogoutDone();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
        dialog.showToast("认证成功！");
    }
}
