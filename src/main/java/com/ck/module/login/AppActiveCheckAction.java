/*
 * Holds the state needed after an activation check is cancelled: manager, login JSON, activity, a
 * flag and a bundle. AppActiveCheckCallback reads these back once the flow finishes. On cancel,
 * this class reads app_active from the JSON and starts ActiveFlow with it.
 */
package com.ck.module.login;

import android.app.Activity;
import android.os.Bundle;

import com.ck.module.dialog.VerifyResultListener;
import com.ck.module.dialog.active.ActiveCallback;
import com.ck.module.dialog.active.ActiveFlow;

import org.json.JSONException;
import org.json.JSONObject;

class AppActiveCheckAction implements VerifyResultListener {
    final LoginManager manager;
    final JSONObject json;
    final Activity activity;
    final boolean flag;
    final Bundle bundle;

    AppActiveCheckAction(LoginManager manager, JSONObject json, Activity activity,
                         boolean flag, Bundle bundle) {
        this.manager = manager;
        this.json = json;
        this.activity = activity;
        this.flag = flag;
        this.bundle = bundle;
    }

    @Override
    public void onCancel() {
        String key = "app_active";
        // If app_active is absent or cannot be read as a string, ActiveFlow is still started, with
        // this default.
        String activeKey = "";
        if (json.has(key)) {
            try {
                activeKey = json.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ActiveCallback callback = new AppActiveCheckCallback(this);
        ActiveFlow.startActiveFlow(activity, activeKey, callback);
    }
}
