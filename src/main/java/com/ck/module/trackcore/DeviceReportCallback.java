/*
 * Logs the outcome of a device info report from reportCachedDeviceInfo. A transport failure is
 * only logged and not retried. A reply with code 200 counts as success. Any other reply, including
 * one with no code, leads back into reportCachedDeviceInfo while retryCount is not negative.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONObject;

/**
 * 设备信息上报回调，对应 reportCachedDeviceInfo 方法
 */
class DeviceReportCallback implements ChuKaiTrackHttpCallback {
    final int retryCount;
    final Context context;

    DeviceReportCallback(int retryCount, Context context) {
        this.retryCount = retryCount;
        this.context = context;
    }

    @Override
    public void onFail(int code, String errMsg) {
        TrackLog.debug("device report onFail-->code:" + code + " errorMsg:" + errMsg);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) {
                TrackLog.debug("device report success!");
            } else { // 上报失败，需要重试
                int count = retryCount - 1;
                if (retryCount >= 0) {
                    TrackLog.debug("device report fail! 重复次数：" + count);
                    TrackManager.reportCachedDeviceInfo(context, count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
