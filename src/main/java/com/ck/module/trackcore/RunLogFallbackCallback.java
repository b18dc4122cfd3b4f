/*
 * Handles the reply to the fallback running-log upload started by RunLogReportCallback.onFail,
 * using the parent's infos and listener. This is the last attempt: a transport failure, a missing
 * "code" or any code other than 200, 202 and 11000 included, is reported as failed.
 */
package com.ck.module.trackcore;

import com.ck.module.trackcore.bean.SdkRunLogOuterClass;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RunLogFallbackCallback implements ChuKaiTrackHttpCallback {
    RunLogFallbackCallback(RunLogReportCallback runLogReportCallback) {
        this.parent = runLogReportCallback;
    }

    final RunLogReportCallback parent;

    @Override
    public void onFail(int i, String string) {
        this.parent.listener.onReportFailed(this.parent.infos);
    }

    @Override
    public void onSuccess(String string) {
        try {
            JSONObject map = new JSONObject(string);
            // Only 200 counts as success here, unlike the first attempt where 202 is left alone
            // and 11000 retries.
            if (map.has("code") && map.getInt("code") == 200) {
                SdkRunLogOuterClass.SdkRunLog sdkRunLog = SdkRunLogOuterClass.SdkRunLog.parseFrom(
                        EncodeUtils.base64Decode(this.parent.infos.getSdkRunLogInfoStr()));
                TrackLog.log("Running log:" + sdkRunLog.getAction() + " report success!");
                return;
            } else {
                this.parent.listener.onReportFailed(this.parent.infos);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            this.parent.listener.onReportFailed(this.parent.infos);
        } catch (Exception exception) {
            // A success payload that fails to decode for the log only prints the trace without
            // telling the listener.
            exception.printStackTrace();
        }
    }
}
