/*
 * Second-stage callback for a run-log record whose first reply carried code 11000. It reaches back
 * into the wrapped RunLogReportCallback for trackStore and trackInfos and removes that record only
 * when this reply's "code" is 200. Failures are only logged.
 */
package com.ck.module.trackcore.report;

import com.ck.module.trackcore.ChuKaiTrackHttpCallback;
import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONException;
import org.json.JSONObject;

class RunLogDeviceReportCallback implements ChuKaiTrackHttpCallback {
    final RunLogReportCallback runLogCallback;

    RunLogDeviceReportCallback(RunLogReportCallback runLogCallback) {
        this.runLogCallback = runLogCallback;
    }

    @Override
    public void onSuccess(String result) throws JSONException {
        // Parse errors are not caught here, so the JSONException propagates to whoever invokes
        // onSuccess.
        JSONObject jsonObject = new JSONObject(result);

        if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
            //提交成功后删除track记录
            runLogCallback.trackStore.remove(runLogCallback.trackInfos);
            TrackLog.log("device report success!");
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        TrackLog.log("device report onFail-->code:" + errCode + " errorMsg:" + errMsg);
    }
}
