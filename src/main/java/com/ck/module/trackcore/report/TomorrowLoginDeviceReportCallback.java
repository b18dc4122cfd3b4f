/*
 * Second-stage callback for a next-day login record whose first reply carried code 11000. It
 * removes the record held by the wrapped TomorrowLoginReportCallback from its trackStore only when
 * this reply's "code" is 200. Failures are only logged.
 */
package com.ck.module.trackcore.report;

import com.ck.module.trackcore.ChuKaiTrackHttpCallback;
import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONException;
import org.json.JSONObject;

class TomorrowLoginDeviceReportCallback implements ChuKaiTrackHttpCallback {
    final TomorrowLoginReportCallback loginCallback;

    TomorrowLoginDeviceReportCallback(TomorrowLoginReportCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(String result) throws JSONException {
        // No try block here, so an unparsable body propagates as JSONException to the caller.
        JSONObject jsonObject = new JSONObject(result);

        if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
            //提交成功后删除track记录
            loginCallback.trackStore.remove(loginCallback.trackInfos);
            TrackLog.log("device report success!");
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        TrackLog.log("device report onFail-->code:" + errCode + " errorMsg:" + errMsg);
    }
}
