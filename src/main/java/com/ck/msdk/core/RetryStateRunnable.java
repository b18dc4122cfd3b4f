/*
 * Handles the agreement response on the main thread, on the path where the status request failed.
 * When data.state equals 1, the agreement dialog shows the raw response and the result waits for
 * the user. Any other state gives the result 0 immediately, and a JSON parse error is printed and
 * handled as a failed request.
 */
package com.ck.msdk.core;

import com.ck.framework.util.JsonUtil;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.UserProtocolDialog;

import org.json.JSONException;
import org.json.JSONObject;

class RetryStateRunnable implements Runnable {

    final RetryHttpCallback outer;

    final String response;

    RetryStateRunnable(RetryHttpCallback outer, String responseText) {
        this.outer = outer;
        this.response = responseText;
    }

    @Override
    public void run() {
        try {
            if (JsonUtil.getIntOrZero(JsonUtil.getJsonObjectOrNull(new JSONObject(this.response), "data"), "state") == 1) {
                ((UserProtocolDialog) new UserProtocolDialog(this.outer.outer.outer.context, this.response)
                        .setListener(new RetryStateDialogListener(this))
                        .dismissAnim(new ZoomOutExit())
                        .dimEnabled(true))
                        .show();
            } else {
                this.outer.outer.outer.result.onResult(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.outer.onFail(-1, e.getMessage());
        }
    }
}
