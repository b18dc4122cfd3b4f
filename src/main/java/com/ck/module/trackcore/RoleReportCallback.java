/*
 * Interprets the reply to a role report sent by sendRoleCollect. A transport failure logs the
 * decoded role protobuf and sends the report again through TrackUploader.uploadRole, with
 * RoleReportCallback2 handling that reply. A normal reply of 200 is logged and 11000 schedules
 * RoleReportRetryTask after one second. A 202 or a missing code is ignored, and any other code
 * goes to onReportFailed.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.RoleOuterClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

/**
 * 角色上报回调，对应 sendRoleCollect 方法
 */
class RoleReportCallback implements ChuKaiTrackHttpCallback {
    final int retryCount;
    final boolean isCachedData;
    final Context context;
    final TrackInfos infos;
    final ReportListener callback;

    RoleReportCallback(int retryCount, boolean isCachedData, Context context, TrackInfos infos, ReportListener callback) {
        this.retryCount = retryCount;
        this.isCachedData = isCachedData;
        this.context = context;
        this.infos = infos;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String errMsg) {
        // Decoding serves only the log; a parse error is printed and the fallback still runs.
        try {
            RoleOuterClass.Role role = RoleOuterClass.Role
                    .parseFrom(EncodeUtils.base64Decode(infos.getRoleInfoStr()));
            TrackLog.debug("role report:" + role);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 角色上报失败再次走本地通道
        TrackUploader.uploadRole(context, infos, new RoleReportCallback2(this));
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) { //上报成功
                TrackLog.debug("role report success!");
            } else if (json.has("code") && json.getInt("code") == 11000) { // 上报失败，需要重试
                TrackLog.debug("role report resultCode:11000. Need to report again!  retryTime:" + retryCount);

                // Cached payloads also trigger a device info report with count 5.
                if (isCachedData) {
                    TrackManager.reportCachedDeviceInfo(context, 5);
                }

                // The task runs on TrackManager.mainHandler and reads this object's retryCount, so
                // a count of 1 gives up on the first 11000 without resending.
                TrackManager.mainHandler.postDelayed(new RoleReportRetryTask(this), 1000);
            } else if (json.has("code") && json.getInt("code") != 202) {
                callback.onReportFailed(infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
