/*
 * Handles the retried agreement response on mainHandler2, either showing the user protocol dialog
 * or starting initSdk directly.
 */
package com.ck.msdk.core;

import com.ck.framework.util.JsonUtil;
import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.UserProtocolDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ParseResultRunnable implements Runnable {
    final FetchCallback outer;
    final String json;

    ParseResultRunnable(FetchCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject data = JsonUtil.getJsonObjectOrNull(new JSONObject(json), "data");
            // As in ShowDialogRunnable, state is read from the nested data object.
            int state = JsonUtil.getIntOrZero(data, "state");
            // State 1 shows a dialog that slides in from the bottom, unlike the first-response
            // dialog, which sets no show animation. Any other value calls initSdk immediately.
            if (1 == state) {
                new UserProtocolDialog(outer.outer.outer.core.context, json)
                        .setListener(new ParseDialogListener(this))
                        .showAnim(new BounceBottomEnter())
                        .dismissAnim(new ZoomOutExit())
                        .dimEnabled(true)
                        .show();
            } else {
                outer.outer.outer.core.initSdk();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            outer.onFail(-1, e.getMessage());
        }
    }
}
