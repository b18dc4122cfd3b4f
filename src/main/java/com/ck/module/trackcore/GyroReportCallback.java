/*
 * Interprets the reply to a gyro report sent by sendGyroCollect, keeping the data and retry state
 * of that send. A 200 or an 11000 decodes the stored base64 protobuf for logging. A 202 or a reply
 * without a code is ignored, and any other code goes to the listener's onReportFailed. onFail passes
 * a transport failure to the listener's onReportFailed without retrying.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.GyroOuterClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

/**
 * 陀螺仪上报接口回调，对应 sendGyroCollect 方法
 */
class GyroReportCallback implements ChuKaiTrackHttpCallback {
    final TrackInfos infos;
    final int retryCount;
    final boolean isCachedData;
    final Context context;
    final ReportListener callback;

    GyroReportCallback(TrackInfos infos, int retryCount, boolean isCachedData, Context context, ReportListener callback) {
        this.infos = infos;
        this.retryCount = retryCount;
        this.isCachedData = isCachedData;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String errMsg) {
        callback.onReportFailed(infos);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) { // 上报成功
                GyroOuterClass.Gyro data = GyroOuterClass.Gyro.parseFrom(EncodeUtils.base64Decode(infos.getGyroInfoStr()));
                TrackLog.debug("Gyro:" + data.getXyz() + " report success!");
            } else if (json.has("code") && json.getInt("code") == 11000) {// 上报失败，需要重试
                GyroOuterClass.Gyro data = GyroOuterClass.Gyro.parseFrom(EncodeUtils.base64Decode(infos.getGyroInfoStr()));
                TrackLog.debug("Gyro:" + data.getXyz() + " report resultCode:11000. Need to report again!  retryTime:" + retryCount);

                // Cached data triggers a fresh device info report with count 5 before the resend.
                if (isCachedData) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }

                // Resends at once, with no delay and with the count reduced by one, whenever the current count is 1
                // or more; at count 0 the 11000 reply ends quietly without onReportFailed.
                if (retryCount - 1 >= 0) {
                    TrackManager.sendGyroCollect(context, infos, callback, false, retryCount - 1);
                }
            }  else if (json.has("code") && json.getInt("code") != 202) {
                callback.onReportFailed(infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
