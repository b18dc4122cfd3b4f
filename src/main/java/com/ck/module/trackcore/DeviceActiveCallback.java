/*
 * Interprets the reply to a device activation report from sendActiveCollect. A transport failure
 * logs the decoded activation protobuf and sends the same infos through
 * TrackUploader.uploadDeviceActive, with DeviceActiveFallbackCallback judging that reply. For a
 * normal reply, 200 is logged and 11000 queues DeviceActiveRetryTask one second later on the main
 * handler. A 202 or a missing code is ignored, and any other code calls the listener's
 * onReportFailed.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.DeviceActive;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

/**
 * 激活上报回调，对应 sendActiveCollect 方法
 */
class DeviceActiveCallback implements ChuKaiTrackHttpCallback {
    final int retryCount;
    final boolean isCachedData;
    final Context context;
    final TrackInfos infos;
    final ReportListener callback;

    DeviceActiveCallback(int retryCount, boolean isCachedData, Context context, TrackInfos infos, ReportListener callback) {
        this.retryCount = retryCount;
        this.isCachedData = isCachedData;
        this.context = context;
        this.infos = infos;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String errMsg) {
        // Parsing is only for the log; if it throws, the fallback upload still runs.
        try {
            DeviceActive.DeviceActiveV15 deviceActiveV15 = DeviceActive.DeviceActiveV15
                    .parseFrom(EncodeUtils.base64Decode(infos.getDeviceActiveInfoStr()));
            TrackLog.debug("init collect:" + deviceActiveV15);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 激活上报失败再次走本地通道
        TrackUploader.uploadDeviceActive(context, infos, new DeviceActiveFallbackCallback(this));
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) { //上报成功
                TrackLog.debug("init collect report success!");
            } else if (json.has("code") && json.getInt("code") == 11000) { // 上报失败，需要重试
                TrackLog.debug("init collect report resultCode:11000. Need to report again!  retryTime:" + retryCount);

                // With cached data, device info is reported again with count 5 before the retry is
                // queued.
                if (isCachedData) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }

                // Passing this object lets the retry task read its retryCount, context, infos and
                // listener.
                TrackManager.mainHandler.postDelayed(new DeviceActiveRetryTask(this), 1000);
            }  else if (json.has("code") && json.getInt("code") != 202) {
                callback.onReportFailed(infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
