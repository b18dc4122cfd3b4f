/*
 * Decides what follows one run-error (SdkRunErr) upload. A transport failure resends the same
 * infos through TrackUploader's fallback path with an SdkRunErrCallback built from this object.
 * Code 11000 posts a TrackRetryTask after 1000 ms, and 200 logs the action. Any other code except
 * 202 reaches the listener as a failure. The fields are package-visible and final so those helper
 * objects can read them from this callback.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.SdkRunErrOuterClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RunErrReportCallback implements ChuKaiTrackHttpCallback {
    RunErrReportCallback(TrackInfos trackInfos, int i, boolean bl, Context context, ReportListener reportListener) {
        infos = trackInfos;
        retryTime = i;
        notifyOnRetry = bl;
        this.context = context;
        listener = reportListener;
    }

    final TrackInfos infos;
    /**
     * Send budget carried with this upload, logged on an 11000 reply and handed to the retry task
     * through this callback.
     */
    final int retryTime;
    /**
     * When true, an 11000 reply reports cached device info with 5 before the retry is posted.
     */
    final boolean notifyOnRetry;
    final Context context;
    final ReportListener listener;

    @Override
    public void onFail(int i, String string) {
        // The decode only feeds the log line; its own try means a bad base64 or protobuf payload
        // still leaves the fallback upload to run.
        try {
            SdkRunErrOuterClass.SdkRunErr sdkRunErr = SdkRunErrOuterClass.SdkRunErr.parseFrom(
                    EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
            TrackLog.log("Runrror collect:" + sdkRunErr);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        TrackUploader.reportRunErrFallback(context, infos, new SdkRunErrCallback(RunErrReportCallback.this));
    }

    @Override
    public void onSuccess(String string) {
        try {
            JSONObject map = new JSONObject(string);
            // No "code" key means no branch runs, and 202 is neither logged as success nor
            // reported as failed.
            if (map.has("code") && map.getInt("code") == 200) {
                SdkRunErrOuterClass.SdkRunErr sdkRunErr = SdkRunErrOuterClass.SdkRunErr.parseFrom(
                        EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
                TrackLog.log("Runrror:" + sdkRunErr.getAction() + " report success!");
                return;
            } else if (map.has("code") && map.getInt("code") == 11000) {
                // 11000: the server asks for the event to be sent again
                SdkRunErrOuterClass.SdkRunErr sdkRunErr = SdkRunErrOuterClass.SdkRunErr.parseFrom(
                        EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
                TrackLog.log("Runrror:" + sdkRunErr.getAction() + " report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                if (notifyOnRetry) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }
                TrackManager.mainHandler.postDelayed(new TrackRetryTask(RunErrReportCallback.this), 1000L);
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
