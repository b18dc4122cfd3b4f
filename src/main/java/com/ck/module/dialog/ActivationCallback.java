/*
 * Handles ActiveDialog's activation reply. The body is decrypted with
 * SecureStringUtils.decryptUrlSafe and parsed as JSON, and the dialog closes only when "active" is
 * the string "1".
 */
package com.ck.module.dialog;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.SecureStringUtils;

import org.json.JSONObject;

class ActivationCallback extends BaseHttpCallback {
    final ActiveDialog owner;
    ActivationCallback(ActiveDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(SecureStringUtils.decryptUrlSafe(this.owner.mContext, response.content));
            if (json.getString("active").equals("1")) {
                this.owner.dismiss();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for every outcome except activation, e.g. "active":"0".
        DialogUtil.showToast(this.owner.mContext, "内测资格码激活失败！");
    }

    @Override
    public void handleFailure(int statusCode, String logMsg) {
        DialogUtil.showToast(this.owner.mContext, logMsg);
    }
}
