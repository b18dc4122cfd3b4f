/*
 * Runs on the main thread and reads data.state from the agreement response. A state of 1 shows the
 * agreement dialog with the full response text and waits for the user to confirm; any other state
 * reports 0 to the policy result at once. Unparseable JSON prints the stack trace and is handled
 * as a failed request.
 */
package com.ck.msdk.core;

import com.ck.framework.util.JsonUtil;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.UserProtocolDialog;

import org.json.JSONException;
import org.json.JSONObject;

class PolicyStateRunnable implements Runnable {

    final PolicyHttpCallback outer;

    final String response;

    PolicyStateRunnable(PolicyHttpCallback outer, String responseText) {
        this.outer = outer;
        this.response = responseText;
    }

    @Override
    public void run() {
        try {
            if (JsonUtil.getIntOrZero(JsonUtil.getJsonObjectOrNull(new JSONObject(this.response), "data"), "state") == 1) {
                ((UserProtocolDialog) new UserProtocolDialog(this.outer.outer.outer.context, this.response)
                        .setListener(new PolicyStateDialogListener(this))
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
