/*
 * Interprets replies for network ping reports sent by sendNetworkSonarCollect. A transport failure
 * logs the decoded protobuf and sends the report again through TrackUploader.uploadNetworkSonar,
 * whose anonymous callback accepts only code 200 and otherwise reports the infos as failed. A
 * primary reply of 11000 retries after one second with the count lowered by one, and stops with
 * onReportFailed when it reaches 0. A 202 or a missing code is ignored. Unlike the other report
 * callbacks, it has no cached-data flag and never refreshes device info.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.bean.ClientNetworkSonar;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

class ClientNetworkSonarCallback implements ChuKaiTrackHttpCallback {
    final int retryCount;
    final Context context;
    final TrackInfos infos;
    final ReportListener callback;

    ClientNetworkSonarCallback(int retryCount, Context context, TrackInfos infos, ReportListener callback) {
        this.retryCount = retryCount;
        this.context = context;
        this.infos = infos;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String errMsg) {
        // Decoding is only for the debug log; a failure here is printed and the fallback upload
        // still goes ahead.
        try {
            ClientNetworkSonar.ClientNetWorkSonar export2MysqlLog = ClientNetworkSonar.ClientNetWorkSonar
                    .parseFrom(EncodeUtils.base64Decode(infos.getSdkClientNetworkSonarStr()));
            TrackLog.debug("ClientNetworkSonar collect:" + export2MysqlLog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 本地数据通道上报
        TrackUploader.uploadNetworkSonar(context, infos, new ChuKaiTrackHttpCallback() {
            @Override
            public void onFail(int code, String errMsg) {
                callback.onReportFailed(infos);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("code") && json.getInt("code") == 200) {
                        TrackLog.debug("ClientNetworkSonar: report success!");
                    } else {
                        callback.onReportFailed(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) { //上报成功
                TrackLog.debug("ClientNetworkSonar: report success!");
            } else if (json.has("code") && json.getInt("code") == 11000) {// 上报失败，需要重试
                TrackLog.debug("ClientNetworkSonar: report resultCode:11000. Need to report again!  retryTime:" + retryCount);
                // The retry runs on TrackManager.mainHandler after one second.
                TrackManager.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the count from the enclosing callback: for example, 3 becomes 2
                        // and is resent, while 1 becomes 0 and ends with onReportFailed.
                        int retryCount = ClientNetworkSonarCallback.this.retryCount;
                        retryCount--;

                        if (retryCount > 0) {
                            TrackManager.sendNetworkSonarCollect(context, infos, callback, false, retryCount);
                        } else {
                            callback.onReportFailed(infos);
                        }
                    }
                }, 1000);
            } else if (json.has("code") && json.getInt("code") != 202) {
                callback.onReportFailed(infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
