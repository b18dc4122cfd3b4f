/*
 * Handles the reply to a device trace upload, and holds the context, trace, store and remaining
 * retry count that the retry and fallback steps read. onFail makes one immediate re-upload,
 * handled by InitFallbackCallback, which saves on failure without retrying further. onSuccess
 * accepts a JSON body with code 200. Any other reply posts InitRetryRunnable after 1000 ms, so
 * starting from 60 the trace is sent at most 60 times this way before it is saved.
 */
package com.evnovik.core;

import android.content.Context;

import com.evnovik.core.bean.EventDeviceTrace;
import com.evnovik.core.bean.EventTraceInfos;
import com.evnovik.core.upload.EventStore;
import com.evnovik.core.upload.EventUploader;
import com.evnovik.core.util.CommonUtils;
import com.evnovik.core.util.Logger2;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

final class InitReportCallback implements EvnoVikHttpCallback {
    final int retryTime;
    final Context context;
    final EventTraceInfos infos;
    final EventStore store;

    InitReportCallback(int retryTime, Context ctx, EventTraceInfos infos, EventStore store) {
        this.retryTime = retryTime;
        this.context = ctx;
        this.infos = infos;
        this.store = store;
    }

    @Override
    public void onFail(int code, String message) {
        try {
            // Parses the payload only to log it, then re-uploads without using up a retry.
            EventDeviceTrace.DeviceError deviceNode = EventDeviceTrace.DeviceError.parseFrom(CommonUtils.decode(EncodeUtils.base64Decode(infos.getDeviceNodeInfoStr())));
            Logger2.log("init collect:" + deviceNode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventUploader.uploadDeviceTrace(context, infos, new InitFallbackCallback(this));
    }

    @Override
    public void onSuccess(String message) {
        Logger2.log("init collect " + message);
        try {
            JSONObject jsonObject = new JSONObject(message);
            // A body with no code field counts as a failed report. A body that is not JSON is only
            // printed and is neither retried nor saved.
            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                Logger2.log("init collect report success!");
            } else {
                Logger2.log("init collect report  " + message + "Need to report again!  retryTime:" + retryTime);
                AppEventLog.mainHandler.postDelayed(new InitRetryRunnable(this), 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
