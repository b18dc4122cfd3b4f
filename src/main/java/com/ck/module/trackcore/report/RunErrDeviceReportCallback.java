/*
 * Second-stage callback for a run-error record whose first reply carried code 11000. It uses the
 * wrapped RunErrReportCallback's trackStore and trackInfos and removes that record only when this
 * reply's "code" is 200. Failures are only logged, so the record stays.
 */
package com.ck.module.trackcore.report;

import com.ck.module.trackcore.ChuKaiTrackHttpCallback;
import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONException;
import org.json.JSONObject;

class RunErrDeviceReportCallback implements ChuKaiTrackHttpCallback {

    final RunErrReportCallback runErrCallback;

    RunErrDeviceReportCallback(RunErrReportCallback runErrCallback) {
        this.runErrCallback = runErrCallback;
    }

    @Override
    public void onSuccess(String result) throws JSONException {
        // A malformed body throws JSONException out of this method rather than being caught.
        JSONObject jsonObject = new JSONObject(result);

        if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
            //提交成功后删除track记录
            runErrCallback.trackStore.remove(runErrCallback.trackInfos);
            TrackLog.log("device report success!");
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        TrackLog.log("device report onFail-->code:" + errCode + " errorMsg:" + errMsg);
    }
}
