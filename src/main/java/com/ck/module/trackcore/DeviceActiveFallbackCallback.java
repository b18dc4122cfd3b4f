/*
 * Judges the local channel's reply after an activation report failed in transport. Nothing is
 * retried. Code 200 is logged, while any other or missing code, or a transport failure, reports
 * the infos to the listener of the original callback. A non-JSON body is only printed.
 */
package com.ck.module.trackcore;

import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONObject;

/**
 * 激活信息本地通道上报回调
 */
class DeviceActiveFallbackCallback implements ChuKaiTrackHttpCallback {
    final DeviceActiveCallback request;

    DeviceActiveFallbackCallback(final DeviceActiveCallback r) {
        request = r;
    }

    @Override
    public void onFail(int code, String errMsg) {
        request.callback.onReportFailed(request.infos);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) {
                TrackLog.debug("init collect report success!");
            } else {
                request.callback.onReportFailed(request.infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
