/*
 * Processes the account lookup started after successful verification. When age checking is on and
 * the age lies between 1 and 17, it shows a PlatformOutlineDialog. Whenever an age is present and
 * OnLineManager is connected, it sends real-name parameters built from that age. Request failures
 * are ignored.
 */
package com.ck.module.dialog;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.module.account2.AccountConfig;
import com.ck.module.online.OnLineManager;

import org.json.JSONException;
import org.json.JSONObject;

class AgeCheckCallback extends BaseHttpCallback {
    final IdVerifyDialog dialog;

    AgeCheckCallback(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleFailure(int i, String str) {
    }

    @Override
    public void onDataReceived(HttpResponse httpResponse) {
        try {
            JSONObject jSONObject = new JSONObject(httpResponse.content);
            if (AccountConfig.ageCheckEnabled) {
                if (jSONObject.has("age")) {
                    int intOrZero = JsonUtil.getIntOrZero(jSONObject, "age");
                    // The lower bound excludes 0; for example, 16 shows the dialog, while 0 or 18
                    // do not.
                    if (intOrZero > 0 && intOrZero < 18) {
                        new PlatformOutlineDialog(this.dialog.mContext).show();
                    }
                }
            }
            // This check is independent of ageCheckEnabled and the range above, so an age of 18 is
            // still reported.
            if (jSONObject.has("age") && OnLineManager.getInstance().isConnected()) {
                IdVerifyDialog idVerifyDialog = this.dialog;
                OnLineManager.getInstance().sendMessage(idVerifyDialog.mContext, OnLineManager.getInstance().buildRealNameMessage(jSONObject.getString("age"), this.dialog.mContext));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
