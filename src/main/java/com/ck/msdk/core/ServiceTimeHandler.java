/*
 * Handles the real-name status response and then always requests the agreement. On success it
 * first stores service_time_ms as the server time and continues with PolicyHttpCallback. On
 * failure it skips the time and uses RetryHttpCallback, and both paths end in the same dialogs.
 */
package com.ck.msdk.core;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.TimeUtils;
import com.ck.msdk.api.GameApi;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceTimeHandler extends BaseHttpCallback {

    final InitPolicyCallback outer;

    ServiceTimeHandler(InitPolicyCallback outer) {
        this.outer = outer;
    }

    @Override
    public void handleFailure(int code, String reason) {
        GameApi.requestAgreement(this.outer.context, new RetryHttpCallback(this));
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        TimeUtils.setServerTime(JsonUtil.getLongOrZero(new JSONObject(response.body), "service_time_ms"));
        GameApi.requestAgreement(this.outer.context, new PolicyHttpCallback(this));
    }
}
