/*
 * Handles the server's reply about an activation code. It completes the flow when the decrypted
 * response says the code is active; otherwise it shows the activation dialog with the code id, url
 * and group key captured at construction. A failed request, a missing field or malformed JSON all
 * lead to the dialog, not to completion.
 */
package com.ck.module.dialog.active;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.SecureStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ActiveCheckCallback extends BaseHttpCallback {
    final Context context;
    final ActiveCallback callback;
    final String codeId;
    final String url;
    final String qqGroupKey;

    ActiveCheckCallback(Context context, ActiveCallback callback, String codeId, String url, String qqGroupKey) {
        this.context = context;
        this.callback = callback;
        this.codeId = codeId;
        this.url = url;
        this.qqGroupKey = qqGroupKey;
    }

    @Override
    public void handleFailure(int code, String msg) {
        LogUtils.logInfoTagged(ActiveFlow.TAG,"check active onFailHandle. --> " + msg);
        ActiveFlow.showActiveDialog(context, codeId, url, qqGroupKey, callback);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        String data = SecureStringUtils.decryptUrlSafe(context, response.data);
        try {
            JSONObject object = new JSONObject(data);
            String active = object.getString("active");
            // uid must be present too, because a missing key throws and sends the flow to the
            // dialog.
            String uid = object.getString("uid");

            // Only the exact string "1" counts as active; "0", an empty value or anything else
            // falls through to the dialog.
            if (!TextUtils.isEmpty(active) && active.equals("1")) {
                callback.onComplete();
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logInfoTagged(ActiveFlow.TAG,"check active exception. --> " + e.toString());
        }
        // Reached after a not-active answer and after a parse error alike.
        ActiveFlow.showActiveDialog(context, codeId, url, qqGroupKey, callback);
    }
}
