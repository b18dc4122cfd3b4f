/*
 * Decides whether an activation step must run before going on; every path ends in
 * ActiveCallback.onComplete or in an ActiveDialog. startActiveFlow decrypts the encoded code info,
 * parses it as JSON and stops early when no activation is needed. Otherwise it asks RealNameApi
 * for the code's status and leaves the outcome to ActiveCheckCallback, which calls back into
 * showActiveDialog while activation is still pending.
 */
package com.ck.module.dialog.active;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.view.dialog.BounceEnter.BounceTopEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.ActiveDialog;
import com.ck.module.verify.RealNameApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveFlow {
    static final String TAG = "Active";

    public static void startActiveFlow(Context context, String codeInfo, ActiveCallback activeCallback) {
        // With no code info there is nothing to check, so the flow completes at once.
        if (TextUtils.isEmpty(codeInfo)) {
            activeCallback.onComplete();
            return;
        }
        codeInfo = SecureStringUtils.decryptUrlSafe(context, codeInfo);
        LogUtils.logInfoTagged(TAG,"doActiveFlow. --> " + codeInfo);

        // getString throws when any of these keys is missing, so all eight must be present; if one
        // is missing, the catch completes the flow without activation.
        try {
            final JSONObject data = new JSONObject(codeInfo);

            String state = data.getString("state");
            String url = data.getString("url");
            String aQqGroupKey = data.getString("a_qq_group_key");
            String iQqGroupKey = data.getString("i_qq_group_key");
            String iQqGroupNum = data.getString("i_qq_group_num");
            String start = data.getString("start");
            String end = data.getString("end");
            String codeId = data.getString("code_id");

            // an empty or "0" state means activation is not required
            if (TextUtils.isEmpty(state) || state.equals("0")) {
                activeCallback.onComplete();
                return;
            }


            // Only codeId, url and the a_qq_group_key value go on to the status check.
            RealNameApi.fetchCodeInfo(context, codeId, new ActiveCheckCallback(context, activeCallback, codeId, url, aQqGroupKey));



        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logInfoTagged(TAG,"parse appActive exception. --> " + e.toString());
            activeCallback.onComplete();
        }

    }

    public static void showActiveDialog(Context context, String codeId, String url, String qq, ActiveCallback callback) {
        // Casts context to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        new ActiveDialog((Activity) context, codeId, url, qq, callback).showAnim(
                new BounceTopEnter()
        ).dismissAnim(
                new ZoomOutExit()
        ).show();
    }

}
