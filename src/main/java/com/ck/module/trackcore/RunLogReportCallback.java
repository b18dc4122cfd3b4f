/*
 * Decides what follows one running-log (SdkRunLog) upload. A transport failure resends the same
 * infos through TrackUploader's fallback path with a RunLogFallbackCallback. Code 11000 schedules
 * a RunLogRetryTask after 1000 ms, and 200 logs the action. Any other code except 202 reaches the
 * listener as a failure. The retry task and fallback callback read these package-visible final
 * fields through their parent reference.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.SdkRunLogOuterClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RunLogReportCallback implements ChuKaiTrackHttpCallback {
    RunLogReportCallback(TrackInfos trackInfos, int i, boolean bl, Context context, ReportListener reportListener) {
        infos = trackInfos;
        retryTime = i;
        notifyOnRetry = bl;
        this.context = context;
        listener = reportListener;
    }

    final TrackInfos infos;
    /**
     * Remaining send budget: RunLogRetryTask lowers it by one, so with 1 the next 11000 reply
     * fails the report instead of resending.
     */
    final int retryTime;
    /**
     * When true, an 11000 reply reports cached device info with 5 before the retry;
     * RunLogRetryTask passes false in this place when it resends.
     */
    final boolean notifyOnRetry;
    final Context context;
    final ReportListener listener;

    @Override
    public void onFail(int i, String string) {
        // Decoding here only feeds the log; its own try keeps a bad base64 or protobuf payload
        // from stopping the fallback upload that follows.
        try {
            SdkRunLogOuterClass.SdkRunLog sdkRunLog = SdkRunLogOuterClass.SdkRunLog.parseFrom(
                    EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
            TrackLog.log("Running collect:" + sdkRunLog);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        TrackUploader.reportRunLogFallback(context, infos, new RunLogFallbackCallback(RunLogReportCallback.this));
    }

    @Override
    public void onSuccess(String string) {
        try {
            JSONObject map = new JSONObject(string);
            // With no "code" key no branch runs, and 202 is also neither logged as success nor
            // reported as failed.
            if (map.has("code") && map.getInt("code") == 200) {
                SdkRunLogOuterClass.SdkRunLog sdkRunLog = SdkRunLogOuterClass.SdkRunLog.parseFrom(
                        EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
                TrackLog.log("Running log:" + sdkRunLog.getAction() + " report success!");
                return;
            } else if (map.has("code") && map.getInt("code") == 11000) {
                // 11000: the server asks for the event to be sent again
                SdkRunLogOuterClass.SdkRunLog sdkRunLog = SdkRunLogOuterClass.SdkRunLog.parseFrom(
                        EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
                TrackLog.log("Running log:" + sdkRunLog.getAction() + " report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                if (notifyOnRetry) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }
                // The retry task keeps this callback and reads retryTime, context, infos and
                // listener from it when it fires 1000 ms later.
                TrackManager.mainHandler.postDelayed(new RunLogRetryTask(RunLogReportCallback.this), 1000L);
            } else if (map.has("code") && map.getInt("code") != 202) {
                // any other code except 202 counts as a failed report
                listener.onReportFailed(infos);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            listener.onReportFailed(infos);
        } catch (Exception exception) {
            // A payload that fails to decode only prints the trace, and the listener hears
            // nothing.
            exception.printStackTrace();
        }
    }
}
