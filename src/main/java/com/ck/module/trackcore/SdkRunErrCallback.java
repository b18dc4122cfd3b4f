/*
 * Handles the server reply for a run-error report. A transport failure and any parsed reply whose
 * code is not 200 both hand the infos to the listener. A 200 decodes the stored base64 protobuf
 * only to log its action.
 */
package com.ck.module.trackcore;

import com.ck.module.trackcore.bean.SdkRunErrOuterClass;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运行错误上报回调
 */
class SdkRunErrCallback implements ChuKaiTrackHttpCallback {
    final RunErrReportCallback request;

    SdkRunErrCallback(RunErrReportCallback r) {
        request = r;
    }

    @Override
    public void onFail(int code, String errMsg) {
        request.listener.onReportFailed(request.infos);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // A body that is not JSON throws here and the listener is told.
            if (json.has("code") && json.getInt("code") == 200) {// 上报成功
                String sdkRunLogStr = SdkRunErrOuterClass.SdkRunErr
                        .parseFrom(EncodeUtils.base64Decode(request.infos.getSdkRunErrInfoStr())).getAction();
                TrackLog.debug("Runrror:" + sdkRunLogStr + " report success!");
            } else { // 上报失败
                request.listener.onReportFailed(request.infos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            request.listener.onReportFailed(request.infos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
