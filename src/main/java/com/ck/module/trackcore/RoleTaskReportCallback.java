/*
 * Interprets the reply to a role task report from sendRoleTaskCollect. A 200 is logged, a 202 or a
 * missing code is ignored, and other codes go to the listener. onFail passes transport
 * failures to the listener as well. Code 11000 schedules RoleTaskRetryTask one second later on
 * TrackManager.mainHandler, which reads this object's retryCount to decide between resending and
 * giving up.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONObject;

class RoleTaskReportCallback implements ChuKaiTrackHttpCallback {
    final int retryCount;
    final boolean isCachedData;
    final Context context;
    final TrackInfos infos;
    final ReportListener callback;

    RoleTaskReportCallback(int retryCount, boolean isCachedData, Context context, TrackInfos infos, ReportListener callback) {
        this.retryCount = retryCount;
        this.isCachedData = isCachedData;
        this.context = context;
        this.infos = infos;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String errMsg) {
        TrackLog.debug("roleTask report failed! code:" + code + " msg:" + errMsg);
        callback.onReportFailed(infos);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) {
                TrackLog.debug("roleTask report success!");
            } else if (json.has("code") && json.getInt("code") == 11000) {
                TrackLog.debug("roleTask report resultCode:11000. Need to report again!  retryTime:" + retryCount);

                // When the payload came from cache, device info is reported again with count 5
                // before the retry is queued.
                if (isCachedData) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }

                TrackManager.mainHandler.postDelayed(new RoleTaskRetryTask(this), 1000);
            } else if (json.has("code") && json.getInt("code") != 202) {
                callback.onReportFailed(infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
