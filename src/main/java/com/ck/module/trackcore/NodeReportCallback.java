/*
 * Decides what follows one node (SdkDot) upload. A transport failure resends the same infos
 * through TrackUploader's fallback path with a NodeFallbackCallback. Code 11000 schedules a
 * NodeRetryTask after 1000 ms, and 200 only logs. Any other code except 202 reaches the listener
 * as a failure. NodeRetryTask and NodeFallbackCallback read this object's fields through their
 * parent reference, so the fields stay package-visible and final.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.SdkDotOuterClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

class NodeReportCallback implements ChuKaiTrackHttpCallback {
    NodeReportCallback(TrackInfos trackInfos, int i, boolean bl, Context context, ReportListener reportListener) {
        infos = trackInfos;
        retryTime = i;
        notifyOnRetry = bl;
        this.context = context;
        listener = reportListener;
    }

    final TrackInfos infos;
    /**
     * Remaining send budget: NodeRetryTask lowers it by one, so a value of 1 means the next 11000
     * ends in onReportFailed with no resend.
     */
    final int retryTime;
    /**
     * When true, an 11000 reply first reports cached device info with 5; NodeRetryTask passes
     * false in this place on its resend.
     */
    final boolean notifyOnRetry;
    final Context context;
    final ReportListener listener;

    @Override
    public void onFail(int i, String string) {
        // The decode is only for the log line and has its own try, so a bad base64 string or
        // protobuf payload still lets the fallback upload below run.
        try {
            SdkDotOuterClass.SdkDot sdkDot = SdkDotOuterClass.SdkDot.parseFrom(
                    EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
            TrackLog.log("node collect:" + sdkDot);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        TrackUploader.reportNodeFallback(context, infos, new NodeFallbackCallback(NodeReportCallback.this));
    }

    @Override
    public void onSuccess(String string) {
        try {
            JSONObject map = new JSONObject(string);
            // A body without a "code" key matches none of the branches and nothing happens; code
            // 202 is likewise neither logged nor failed.
            if (map.has("code") && map.getInt("code") == 200) {
                SdkDotOuterClass.SdkDot sdkDot = SdkDotOuterClass.SdkDot.parseFrom(
                        EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
                TrackLog.log("node:" + sdkDot.getNode() + " report success");
                return;
            } else if (map.has("code") && map.getInt("code") == 11000) {
                // 11000: the server asks for the event to be sent again
                SdkDotOuterClass.SdkDot sdkDot = SdkDotOuterClass.SdkDot.parseFrom(
                        EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
                TrackLog.log("node:" + sdkDot.getNode() + "report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                if (notifyOnRetry) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }
                // The retry task gets this callback, not a copy of its fields, and reads
                // retryTime, context, infos and listener from it when it runs 1000 ms later.
                TrackManager.mainHandler.postDelayed(new NodeRetryTask(NodeReportCallback.this), 1000L);
            } else if (map.has("code") && map.getInt("code") != 202) {
                // any other code except 202 counts as a failed report
                listener.onReportFailed(infos);
            }
        } catch (Exception exception) {
            // Invalid JSON, a non-int code or a payload that fails to decode ends here with only a
            // printed trace, so the listener is not told.
            exception.printStackTrace();
        }
    }
}
