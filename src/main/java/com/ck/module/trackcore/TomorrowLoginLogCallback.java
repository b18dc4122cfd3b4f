/*
 * Interprets the reply to a next-day login report sent by sendTomorrowLoginCollect. On a transport
 * failure it logs the decoded protobuf and sends the same infos again through
 * TrackUploader.uploadTomorrowLoginLog, whose reply TomorrowLoginLogFallbackCallback handles. On a
 * reply, 200 is logged and 11000 queues TomorrowLoginLogRetryTask on the main handler after one
 * second. A 202 or a missing code is ignored, and other codes reach onReportFailed.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.TomorrowLoginLogClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TomorrowLoginLogCallback implements ChuKaiTrackHttpCallback {
    final int retryCount;
    final boolean isCachedData;
    final Context context;
    final TrackInfos infos;
    final ReportListener callback;

    TomorrowLoginLogCallback(int retryCount, boolean isCachedData, Context context, TrackInfos infos, ReportListener callback) {
        this.retryCount = retryCount;
        this.isCachedData = isCachedData;
        this.context = context;
        this.infos = infos;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String errMsg) {
        try {
            // Decoding is only for the log; if it throws, the fallback upload below still runs.
            TomorrowLoginLogClass.TomorrowLgoinLog tomorrowLgoinLog = TomorrowLoginLogClass.TomorrowLgoinLog
                    .parseFrom(EncodeUtils.base64Decode(infos.getSdkTomorrowLoginLogStr()));
            TrackLog.debug("TomorrowLoginLog collect:" + tomorrowLgoinLog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 本地数据通道上报
        TrackUploader.uploadTomorrowLoginLog(context, infos, new TomorrowLoginLogFallbackCallback(this));
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) { // 上报成功
                TrackLog.debug("TomorrowLoginLog: report success!");
            } else if (json.has("code") && json.getInt("code") == 11000) {// 上报失败，需要重试
                TrackLog.debug("TomorrowLoginLog: report resultCode:11000. Need to report again!  retryTime:" + retryCount);

                // Cached data first triggers a device info report with count 5.
                if (isCachedData) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }

                // The task reads retryCount from this final field, so the decremented count only
                // reaches the next round through the value passed to sendTomorrowLoginCollect.
                TrackManager.mainHandler.postDelayed(new TomorrowLoginLogRetryTask(this), 1000);
            }  else if (json.has("code") && json.getInt("code") != 202) {
                callback.onReportFailed(infos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onReportFailed(infos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
