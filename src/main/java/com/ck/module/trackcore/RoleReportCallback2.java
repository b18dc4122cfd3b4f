/*
 * Handles the server reply to a role report through the reporting callback held in host: a
 * transport failure, a missing "code" or any code other than 200 goes to
 * host.callback.onReportFailed with host.infos, and 200 only logs.
 */
package com.ck.module.trackcore;

import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONObject;

class RoleReportCallback2 implements ChuKaiTrackHttpCallback {
    final RoleReportCallback host;

    RoleReportCallback2(RoleReportCallback roleReportCallback) {
        this.host = roleReportCallback;
    }

    @Override
    public void onFail(int i, String string) {
        host.callback.onReportFailed(host.infos);
    }

    @Override
    public void onSuccess(String string) {
        // A body that is not JSON, or whose "code" is not an int, lands in the catch, which prints
        // the trace and does not call onReportFailed.
        try {
            JSONObject map = new JSONObject(string);
            if (!map.has("code") || map.getInt("code") != 200) {
                host.callback.onReportFailed(host.infos);
                return;
            }
            TrackLog.log("role report success!");
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
