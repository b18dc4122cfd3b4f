/*
 * Init step that marks the policy as passed, then makes a verify-status request and, whatever its
 * outcome, moves startup on: straight to SDK init when announcements are skipped for this context,
 * otherwise to the announcement check. A successful response also gives TimeUtils the server clock
 * before continuing.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.TimeUtils;
import com.ck.module.verify.RealNameApi;

import org.json.JSONException;
import org.json.JSONObject;

// ----------------------------------------------------------------------
//  SdkInitTask
// ----------------------------------------------------------------------

class SdkInitTask implements Task {

    final MsdkManager  owner;
    final Context       context;

    SdkInitTask(MsdkManager mgr, Context ctx) {
        this.owner   = mgr;
        this.context = ctx;
    }

    @Override
    public void execute() {
        // Set before the request is made, so it stays true even if the request fails.
        owner.policyPassed = true;

        // request the server time, then continue either way
        RealNameApi.fetchServerTime(
                new BaseHttpCallback() {
                    @Override
                    public void handleFailure(int statusCode, String message) {
                        // Failure takes the same branch as success, only without a server time
                        // update, so this request cannot hold up startup.
                        if (AppConfig.shouldSkipAnnouncement(context)) {
                            owner.initSdk();
                        } else {
                            owner.checkAnnouncement();
                        }
                    }

                    @Override
                    public void onDataReceived(HttpResponse resp)
                            throws JSONException {
                        // A JSONException thrown while parsing leaves onDataReceived before either
                        // continuation runs.
                        JSONObject body =
                                new JSONObject(resp.content);
                        // The service_time_ms value is stored as server time before startup
                        // continues.
                        long serverTime = JsonUtil.getLongOrZero(
                                body, "service_time_ms");
                        TimeUtils.setServerTime(serverTime);

                        if (AppConfig.shouldSkipAnnouncement(context)) {
                            owner.initSdk();
                        } else {
                            owner.checkAnnouncement();
                        }
                    }
                });
    }
}
